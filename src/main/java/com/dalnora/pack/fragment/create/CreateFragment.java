/*
 * Fetches the creation kinds each time the view is created and fills parentLl with them. loadData
 * posts the request and, on code 1, passes the parsed info list to showKinds. showKinds groups the
 * items by title_1 in order of first appearance and inflates one section per group. addSection
 * builds each section's grid and adapter and opens the detail screen on tap, behind a fast-click
 * check. The two header buttons take the same check in onClick. The binding is cleared in
 * onDestroyView, and showKinds does nothing if a reply arrives after that.
 */
package com.dalnora.pack.fragment.create;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.FragmentCreateBinding;
import com.dalnora.pack.databinding.ItemCreate1Binding;
import com.dalnora.pack.databinding.ItemCreate2Binding;
import com.dalnora.pack.fragment.create.vo.CreationStartListResponseVo;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.g.is.NetworkUtils;
import com.google.gson.Gson;
import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The create tab: the creation kinds from behaviors/creation_tab (type 1), in sections by title_1;
 * the first section as big cards, the others as small ones. A kind opens its form.
 */
public class CreateFragment extends BaseFragment implements View.OnClickListener {
    private FragmentCreateBinding binding;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach because loadData, the grids and the adapters use it, and onCreateView
        // runs after attach.
        mContext = context;
    }

    @Override
    protected String getPageId() {
        return "p_create";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateBinding.inflate(inflater, container, false);
        binding.topMyCreate.setOnClickListener(this);
        binding.openMemberIv.setOnClickListener(this);
        // The request starts before the root is returned, so the reply can land at any later
        // point, including after the view is destroyed.
        loadData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment stops referencing the destroyed views; showKinds checks for this
        // null before touching the layout.
        binding = null;
    }

    private void loadData() {
        // When offline, nothing is requested and parentLl keeps its current children.
        if (!NetworkUtils.isConnected(mContext)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        String json = new Gson().toJson(map);
        // The same JSON goes into business_data either encrypted by AesUtils or as plain text,
        // depending on ServerConfig.encryptEnabled.
        RetrofitHttpManager.post("https://api.example/behaviors/creation_tab")
                .params("business_data", ServerConfig.encryptEnabled ? AesUtils.encrypt(json) : json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 1 counts as success. Any other code shows the message
                            // field as a toast, and only when it is not empty.
                            if (jsonObject.optInt("code") == 1) {
                                // The reply is parsed a second time into the typed response. An
                                // exception from that parse or from showKinds ends in the empty
                                // catch below.
                                showKinds(GsonUtils.getGson().fromJson(s, CreationStartListResponseVo.class).getData().getInfo());
                            } else if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                                ToastUtil.show(AppUtils.getContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private void showKinds(List<CreationStartListResponseVo.DataDTO.InfoDTO> info) {
        // A late reply after onDestroyView finds a null binding and has nothing to fill.
        if (binding == null) {
            return;
        }
        // LinkedHashMap keeps the sections in the order their titles first appear. For example,
        // items titled A, B, A give section A with the first and third items, then section B with
        // the second.
        Map<String, List<CreationStartListResponseVo.DataDTO.InfoDTO>> sections = new LinkedHashMap<>();
        for (CreationStartListResponseVo.DataDTO.InfoDTO item : info) {
            sections.computeIfAbsent(item.getTitle_1(), k -> new ArrayList<>()).add(item);
        }
        // Removes the sections of any earlier load so they are not shown twice.
        binding.parentLl.removeAllViews();
        for (Map.Entry<String, List<CreationStartListResponseVo.DataDTO.InfoDTO>> section : sections.entrySet()) {
            // parentLl was just emptied, so the count is 0 only on the first pass. Each inflate
            // with attach true adds its section and raises the count, so only the first section
            // uses the big layout.
            if (binding.parentLl.getChildCount() == 0) {
                ItemCreate1Binding item = ItemCreate1Binding.inflate(getLayoutInflater(), binding.parentLl, true);
                addSection(item.createTitle, item.createRecycler, section, true);
            } else {
                ItemCreate2Binding item = ItemCreate2Binding.inflate(getLayoutInflater(), binding.parentLl, true);
                addSection(item.createTitle, item.createRecycler, section, false);
            }
        }
    }

    private void addSection(TextView title, RecyclerView recycler, Map.Entry<String, List<CreationStartListResponseVo.DataDTO.InfoDTO>> section, boolean big) {
        title.setText(section.getKey());
        // Turned off so the grid does not take part in nested scrolling inside its scrolling
        // parent.
        recycler.setNestedScrollingEnabled(false);
        // Big sections fit two cards per row, small ones four.
        recycler.setLayoutManager(new GridLayoutManager(mContext, big ? 2 : 4));
        CreateListAdapter adapter = new CreateListAdapter(mContext, section.getValue(), big);
        adapter.setOnItemClickListener(bean -> {
            // Every card in every section passes the same create_recycler ID to the fast-click
            // check.
            if (!FastClickChecker.isFastClick(R.id.create_recycler)) {
                CreateNewDetailActivity.start(mContext, bean);
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // A fast repeat tap on either header button is dropped before any screen opens.
        if (FastClickChecker.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.top_my_create) {
            MyCreateActivity.startActivity(mContext);
        } else if (v.getId() == R.id.open_member_iv) {
            MemberActivity.startActivity(mContext, pageId, "", 0);
        }
    }
}
