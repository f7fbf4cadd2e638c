/*
 * Builds a study-preference picker with two tabs that choose between a course and a book. It
 * fetches a list of option sections from the study-page endpoint and shows each section as a
 * three-column grid. Picks cascade: selectedIndexes holds the chosen position per section,
 * rebuildSections derives each middle section's options from the pick before it, and
 * onSubItemSelected refreshes every grid after a tap. The bottom button turns each section's title
 * and flagged option into a key string and opens the recommendation list with the current type.
 */
package com.dalnora.pack.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.ActivityCreateStudyBinding;
import com.dalnora.pack.databinding.ItemSectionBinding;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.GridSpacingItemDecoration;
import com.dalnora.pack.utils.ViewUtils;
import com.g.is.NetworkUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hshs.wst.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CreateStudyActivity extends AppBaseActivity implements View.OnClickListener {
    private ActivityCreateStudyBinding binding;
    /**
     * Order matters: index 0 is the course tab and index 1 the book tab. setupTabs relies on this
     * when it sizes the first tab larger and when it selects the book tab from the intent.
     */
    private String[] tabTitles = {"课程", "图书"};
    private Context context;
    /**
     * Sent as cType with the click event and passed on to the recommendation list. It starts as
     * course because tab 0 is selected first, and the tab listener switches it.
     */
    private String studyType = "course";
    /**
     * Raw sections as parsed from the response; rebuildSections reads these and never changes
     * their order.
     */
    private List<CreateStudyBean.DataDTO.CustomizedInfoDTO> customizedInfos;
    /**
     * Sections actually shown. The first and last entries are the raw objects, while middle ones
     * are new objects holding only the options linked to the pick in the section before. Index i
     * here matches index i in recyclerViews and selectedIndexes.
     */
    private List<CreateStudyBean.DataDTO.CustomizedInfoDTO> sections = new ArrayList<>();
    /**
     * One grid per section, added in section order by addSectionView, so position i here is
     * section i.
     */
    private ArrayList<RecyclerView> recyclerViews = new ArrayList<>();
    /**
     * Chosen option position per section, with one entry per raw section. Every entry starts at 0,
     * so the first option of each section is picked by default.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityCreateStudyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTabs();
        loadStudyPage();
    }

    private void setupTabs() {
        binding.backIv.setOnClickListener(this);
        binding.bottomBt.setOnClickListener(this);
        // Tabs are created with the custom layout first, then titled and sized in a second pass.
        // The custom view is read back as a TextView, so the root of that layout must be a
        // TextView or the cast fails.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab newTab = binding.tabLayout.newTab();
            newTab.setCustomView(R.layout.tab_item);
            binding.tabLayout.addTab(newTab);
        }
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            TextView customView = (TextView) tab.getCustomView();
            // Tab 0 starts selected, so it gets the 20sp selected size; the others get the 16sp
            // size the listener also uses for unselected tabs.
            customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 20 : 16);
            customView.setText(tabTitles[i]);
        }
        binding.tabLayout.setSelectedTabIndicator(context.getDrawable(R.drawable.indicator));
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#0077FF"));
        binding.tabLayout.setTabIndicatorFullWidth(false);
        ViewUtils.setTabTextSize(binding.tabLayout, 18);
        binding.tabLayout.setTabTextColors(Color.parseColor("#090A29"), Color.parseColor("#090A29"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // The type is chosen by comparing the tab's text with the first title, so a change
                // to tabTitles[0] must be matched here. Any other tab means book and also switches
                // the button artwork.
                if (customView.getText().toString().equals("课程")) {
                    studyType = "course";
                    binding.bottomBt.setBackgroundResource(R.drawable.dz_class);
                } else {
                    studyType = "book";
                    binding.bottomBt.setBackgroundResource(R.drawable.dz_book);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The indicator drawable installed above has its bounds set to 3dp by 3dp.
        Drawable tabSelectedIndicator = binding.tabLayout.getTabSelectedIndicator();
        tabSelectedIndicator.setBounds(0, 0, DensityUtils.dp2px(context, 3), DensityUtils.dp2px(CreateStudyActivity.this, 3));
        String defaultVa = getIntent().getStringExtra("defaultVa");
        // The listener is already attached, so selecting tab 1 here also runs onTabSelected and
        // sets studyType to book. Any other value, or none, leaves the course tab selected.
        if (!TextUtils.isEmpty(defaultVa)) {
            if ("book".equals(defaultVa)) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1));
            }
        }
    }

    private void loadStudyPage() {
        // Without network the method returns before building any request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            setLoading(true);
            return;
        }
        String url = "https://study-api.example/behaviors/study_page";
        HashMap<String, Object> requestParams = new HashMap<>();
        // The request asks for type 3. The map goes through Gson into the JSON string sent below.
        requestParams.put("type", 3);
        // The JSON body is AES-encrypted only when ServerConfig.encryptEnabled is set; either way it is
        // sent as the business_data form field.
        String businessData = ServerConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(requestParams)) : new Gson().toJson(requestParams);
        PostRequest request = RetrofitHttpManager.post(url)
                .params("business_data", businessData);
        request.execute(new SimpleCallBack() {
            @Override
            public void onError(ApiException e) {
                setLoading(true);
            }

            @Override
            public void onSuccess(Object o) {
                // The callback result is cast to String, so the body must arrive as raw text for
                // the JSON parsing that follows.
                parseStudyPage((String) o);
            }

            public void parseStudyPage(String data) {
                super.onSuccess(data);
                LogUtils.d("task", "task list=" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    setLoading(false);
                    // Only a code of 1 counts as success; the whole body is then parsed a second
                    // time by Gson into the bean. Other codes show the server's message as a toast
                    // if it has one. A body that is not JSON lands in the catch.
                    if (object.optInt("code") == 1) {
                        CreateStudyBean bean = GsonUtils.getGson().fromJson(data, CreateStudyBean.class);
                        applyData(bean);
                    } else {
                        String message = object.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(AppUtils.getContext(), message, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    setLoading(true);
                }
            }
        });
    }

    private void applyData(CreateStudyBean bean) {
        // A missing level anywhere in the response, or an empty section list, leaves the screen
        // with no sections.
        if (bean == null || bean.getData() == null || bean.getData().getCustomized_info() == null) {
            return;
        }
        customizedInfos = bean.getData().getCustomized_info();
        if (customizedInfos.size() == 0) {
            return;
        }
        // Adds one 0 per section. The list is appended to, not cleared, so this expects to run
        // once per screen.
        for (int i = 0; i < customizedInfos.size(); i++) {
            selectedIndexes.add(0);
        }
        rebuildSections();
        // Views are built after the first rebuild, so middle grids start with the options linked
        // to the first option of each earlier section.
        for (int i = 0; i < sections.size(); i++) {
            addSectionView(i, sections.get(i));
        }
    }

    private void rebuildSections() {
        if (customizedInfos == null || customizedInfos.size() == 0) {
            return;
        }
        // Rebuilt from scratch on every call from the raw list and the current selectedIndexes.
        sections.clear();
        for (int i = 0; i < customizedInfos.size(); i++) {
            CreateStudyBean.DataDTO.CustomizedInfoDTO info = customizedInfos.get(i);
            // The first and last sections are used unfiltered, as the same objects held in
            // customizedInfos.
            if (i == 0 || i == customizedInfos.size() - 1) {
                sections.add(info);
            } else {
                // Reads sections.get(i - 1), which was filled earlier in this same loop, so the
                // previous section's filtered list is used. A middle section with no matching
                // options is an empty list; nothing is picked there, so this section lists nothing.
                List<CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO> previous = sections.get(i - 1).getSub_title();
                // selectedIndexes.get(i - 1) must be a valid position in the previous filtered
                // list. onSubItemSelected resets every later index to 0 to keep that true.
                Integer lastSelected = previous.isEmpty() ? null : previous.get(selectedIndexes.get(i - 1)).getId();
                CreateStudyBean.DataDTO.CustomizedInfoDTO newObj = new CreateStudyBean.DataDTO.CustomizedInfoDTO();
                newObj.setTitle(info.getTitle());
                List<CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO> subTitle = new ArrayList<>();
                newObj.setSub_title(subTitle);
                // Keeps the raw options whose from_id equals the id of the option picked before.
                // Example: if the option picked in section 0 has id 6 and a middle section's
                // options have from_id 5, 6 and 6, the last two are kept, in their original order.
                for (int j = 0; j < info.getSub_title().size(); j++) {
                    CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO sub = info.getSub_title().get(j);
                    if (lastSelected != null && lastSelected == sub.getFrom_id()) {
                        subTitle.add(sub);
                    }
                }
                sections.add(newObj);
            }
        }
    }

    private void addSectionView(int pos, CreateStudyBean.DataDTO.CustomizedInfoDTO info) {
        ItemSectionBinding sectionBinding = ItemSectionBinding.inflate(LayoutInflater.from(context));
        sectionBinding.titleTv.setText(info.getTitle());
        // Each section is a three-column grid with nested scrolling off, so the outer container
        // scrolls all the sections together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        sectionBinding.recyclerView.setItemAnimator(null);
        sectionBinding.recyclerView.setNestedScrollingEnabled(false);
        sectionBinding.recyclerView.setLayoutManager(gridLayoutManager);
        sectionBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, context.getResources().getDimensionPixelSize(R.dimen.x8), false));
        // A section with no options (nothing matches the pick before it) has none to flag.
        if (!info.getSub_title().isEmpty()) {
            // Marks the first option as picked, matching the initial 0 in selectedIndexes. The
            // flag is set on the option object itself, and the adapter receives that same list.
            info.getSub_title().get(0).setChoice(true);
        }
        SubTitleAdapter adapter = new SubTitleAdapter(context, pos, info.getSub_title());
        // The adapter is given pos, so its click callback reports which section was tapped along
        // with the option position.
        adapter.setOnItemClickListener((view, layoutPos, subPos) -> onSubItemSelected(view, layoutPos, subPos));
        sectionBinding.recyclerView.setAdapter(adapter);
        recyclerViews.add(sectionBinding.recyclerView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sections stack in the
        // container at full width.
        binding.sectionContainer.addView(sectionBinding.getRoot(), -1, -2);
    }

    /**
     * The context is cast to Activity to start for a result, so a non-Activity context throws
     * ClassCastException. A defaultVa of book opens the screen on the book tab.
     */
    public static void start(Context context, int requestCode, String defaultVa) {
        Intent intent = new Intent(context, CreateStudyActivity.class);
        intent.putExtra("defaultVa", defaultVa);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private void onSubItemSelected(View view, int layoutPos, int subPos) {
        // Sections before the tapped one keep their picks, the tapped one takes subPos, and every
        // later one goes back to 0 because its list is about to change. Example: picks [1, 2, 0]
        // and a tap on option 3 in section 0 give [3, 0, 0].
        for (int i = 0; i < selectedIndexes.size(); i++) {
            if (i > layoutPos) {
                selectedIndexes.set(i, 0);
            } else if (i == layoutPos) {
                selectedIndexes.set(i, subPos);
            }
        }
        // After the rebuild, every grid is refreshed, not just those after the tapped one, because
        // lists and flags are recomputed for all sections.
        rebuildSections();
        for (int i = 0; i < recyclerViews.size(); i++) {
            if (recyclerViews.get(i).getAdapter() != null) {
                List<CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO> subList = sections.get(i).getSub_title();
                for (CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO o : subList) {
                    // Clears every flag in the section's current list before flagging the picked
                    // position, so only one option in that list shows as chosen.
                    o.setChoice(false);
                }
                // Sections are rebuilt first, so index 0 is re-checked against the new list; a
                // filtered section that comes out empty has none to flag.
                if (!subList.isEmpty()) {
                    subList.get(selectedIndexes.get(i)).setChoice(true);
                }
                ((SubTitleAdapter) recyclerViews.get(i).getAdapter()).setData(subList);
            }
        }
    }

    @Override
    public void finish() {
        // Every exit, including the back button, reports RESULT_OK to the caller that used start.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bottom_bt:
                // A rapid repeat tap, as judged by FastClickChecker, is dropped so the next screen
                // opens only once.
                if (FastClickChecker.isFastClick(v.getId())) {
                    return;
                }
                ArrayList<String> keys = new ArrayList<>();
                // Builds one key per section from its title, a full-width colon, then the titles
                // of every flagged option in its list. With one flag per list this is the title
                // plus the picked option; an empty list gives just the title and the colon.
                for (int i = 0; i < recyclerViews.size(); i++) {
                    if (recyclerViews.get(i).getAdapter() != null) {
                        List<CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO> subList = sections.get(i).getSub_title();
                        StringBuilder sb = new StringBuilder();
                        sb.append(sections.get(i).getTitle() + "：");
                        for (CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO l : subList) {
                            if (l.isChoice()) {
                                sb.append(l.getTitle());
                            }
                        }
                        keys.add(sb.toString());
                        ((SubTitleAdapter) recyclerViews.get(i).getAdapter()).setData(subList);
                    }
                }
                // The click event carries the VIP flag from getExtraParams plus the current type.
                HashMap<String, String> extraParams = getExtraParams();
                extraParams.put("cType", studyType);
                AnalyticsTracker.reportEvent("u_click_create_study_bottom", extraParams);
                // Keys are passed in section order.
                RecommendListActivity.start(context, studyType, keys);
                break;
        }
    }

    private void setLoading(boolean b) {
    }

    @Override
    protected String getPageId() {
        return "p_create_study";
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> params = new HashMap<>();
        // The VIP value is turned into a string by concatenation before it is sent.
        params.put("is_vip", "" + UserAccountManager.getInstance().isVip);
        return params;
    }
}
