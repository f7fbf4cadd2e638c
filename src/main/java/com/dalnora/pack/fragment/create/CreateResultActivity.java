/*
 * Shows one saved creation handed over by startActivity and lets the user copy or delete it.
 * startActivity packs the list position and the Serializable bean into the intent, and onCreate
 * reads both back to fill the title, date, text and a character count. A delete posts the creation
 * id to the server, and on code 1 it returns the position through setResult and finishes.
 */
package com.dalnora.pack.fragment.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalnora.pack.R;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.ActivityCreateResultBinding;
import com.dalnora.pack.utils.InputMethodUtils;
import com.g.is.NetworkUtils;
import com.google.gson.Gson;
import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One saved creation: shows it, copies it, deletes it. After a delete it returns RESULT_OK with
 * the "position" it was opened with, so the list drops that row.
 */
public class CreateResultActivity extends AppBaseActivity implements View.OnClickListener {
    private ActivityCreateResultBinding binding;
    private MyCreateBean.DataDTO.CreationListDTO bean;
    private int position;

    /**
     * requestCode comes back in the caller's onActivityResult, and position is echoed unchanged in
     * the result intent, so the caller should pass the row's index in its own list.
     */
    public static void startActivity(Activity activity, int requestCode, int position, MyCreateBean.DataDTO.CreationListDTO bean) {
        Intent intent = new Intent(activity, CreateResultActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getPageId() {
        return "p_create_result";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is -1 when the extra is missing, and it is only ever echoed back in the result.
        position = getIntent().getIntExtra("position", -1);
        bean = (MyCreateBean.DataDTO.CreationListDTO) getIntent().getSerializableExtra("bean");
        binding.createTitleTv.setText(bean.getRole());
        binding.createDateTv.setText(bean.getData());
        binding.createDetailTv.setText(bean.getContent());
        // Counts the UTF-16 chars of the content, so a surrogate pair such as an emoji adds 2 to
        // the shown number.
        binding.createNumTv.setText("共" + bean.getContent().length() + "字");
        binding.backIv.setOnClickListener(this);
        binding.copyTv.setOnClickListener(this);
        binding.createDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.copy_tv) {
            InputMethodUtils.copyToClipboard(bean.getContent());
            ToastUtil.show(this, "复制成功", Toast.LENGTH_SHORT);
        } else if (id == R.id.create_del) {
            // Nothing happens on a fast repeated tap or without a network connection, and no
            // message is shown in either case.
            if (!FastClickChecker.isFastClick(id) && NetworkUtils.isConnected(this)) {
                delete();
            }
        }
    }

    private void delete() {
        Map<String, Object> params = new HashMap<>();
        // The server takes a list of ids, so the single id is wrapped: for id "a1" the JSON is
        // {"creation_ids":["a1"]}.
        params.put("creation_ids", Collections.singletonList(bean.get_id()));
        String json = new Gson().toJson(params);
        // The body is sent as the business_data form parameter, AES-encrypted only when
        // ServerConfig.encryptEnabled is set.
        RetrofitHttpManager.post("https://api.example/behaviors/del_creation")
                .params("business_data", ServerConfig.encryptEnabled ? AesUtils.encrypt(json) : json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // optInt gives 0 for a missing or non-numeric code, which counts as
                            // failure; in that case only a non-empty server message is shown.
                            if (jsonObject.optInt("code") == 1) {
                                setResult(RESULT_OK, new Intent().putExtra("position", position));
                                finish();
                            } else if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                                ToastUtil.show(AppUtils.getContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network or API failures show a fixed failure toast and leave the
                        // activity open.
                        ToastUtil.show(AppUtils.getContext(), "删除失败", Toast.LENGTH_SHORT);
                    }
                });
    }
}
