/*
 * Shows the recently viewed list in two tabs, books and courses, each a fragment inside a
 * ViewPager linked to a TabLayout. On every onResume, both fragments read the same JSON list
 * stored under "recently_json", parse it with Gson into RecentLyBean entries, and keep only their
 * own type: 1 for books and 2 for courses. Tapping an entry opens the book reader or the course
 * outline with that entry's name, key, image and study type, and reports an analytics event when
 * the study type is empty. The activity adds the user's VIP flag to its page parameters.
 */
package com.dalnora.pack.fragment.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.databinding.RecentBookBinding;
import com.dalnora.pack.databinding.RecentClassBinding;
import com.dalnora.pack.databinding.RecentLyBinding;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.ViewUtils;
import com.google.gson.reflect.TypeToken;
import com.hshs.wst.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 最近浏览：讲书 / 课程 两个标签页
 */
public class RecentLyActivity extends AppBaseActivity implements View.OnClickListener {

    public RecentLyBinding binding;
    private RecentPagerAdapter pagerAdapter;
    private Context context;
    /**
     * The order must match the fragments list: index 0 is the book tab and index 1 the course tab.
     */
    private String[] tabTitles = {"讲书", "课程"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, RecentLyActivity.class);
        // Started without extras; the tabs take their data from stored preferences only.
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = RecentLyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initTabs();
    }

    @Override
    protected String getPageId() {
        return "p_recently";
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_vip", "" + UserAccountManager.getInstance().isVip);
        return params;
    }

    /**
     * 配置标签页
     */
    private void initTabs() {
        binding.backIv.setOnClickListener(this);

        // One tab per title is added before the pager is attached.
        for (int j = 0; j < tabTitles.length; j++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }

        fragments.add(new RecentBookFragment());
        fragments.add(new RecentClassFragment());

        // With autoRefresh false, the tabs are not rebuilt when the adapter's data later changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // The adapter receives the activity's fragments list and returns its entries by position.
        pagerAdapter = new RecentPagerAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        // Titles come from tabTitles and are set after the adapter is attached, since the adapter
        // defines no page titles.
        for (int k = 0; k < tabTitles.length; k++) {
            binding.tabLayout.getTabAt(k).setText(tabTitles[k]);
        }

        // The selected tab is marked by a blue indicator 3 dp high.
        binding.tabLayout.setSelectedTabIndicator(context.getDrawable(R.drawable.indicator));
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#0077FF"));
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtils.dp2px(this, 3.0F));

        // The indicator spans the tab's content rather than its full width.
        binding.tabLayout.setTabIndicatorFullWidth(false);

        ViewUtils.setTabTextSize(binding.tabLayout, 18);
        // Selected and unselected text share one colour, so only the indicator shows the
        // selection.
        binding.tabLayout.setTabTextColors(Color.parseColor("#090A29"), Color.parseColor("#090A29"));
    }

    /**
     * Serves a fixed list of fragments by position.
     */
    public class RecentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public RecentPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages.
            if (fragments != null && !fragments.isEmpty())
                return fragments.size();
            else {
                return 0;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to getCount() - 1, so position stays within the
            // list.
            return fragments.get(position);
        }
    }

    /**
     * 最近浏览-讲书
     */
    public static class RecentBookFragment extends BaseFragment {

        private RecentBookBinding binding;
        private Context context;
        /**
         * Entries of type 1 from the latest onResume, cleared and refilled on each visit.
         */
        private ArrayList<RecentLyBean> items = new ArrayList<>();
        /**
         * Created on the first onResume that finds entries and reused after that.
         */
        private RecentBookAdapter adapter;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Kept for the layout manager, the adapter and the activities started from this tab;
            // onAttach runs before onCreateView.
            this.context = context;
        }

        @Override
        protected String getPageId() {
            return "p_recently_book";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Only the layout is set up here; the list is filled on each onResume.
            binding = RecentBookBinding.inflate(getLayoutInflater());
            initRecycler();
            return binding.getRoot();
        }

        /**
         * 配置ReCycleView
         */
        private void initRecycler() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        @Override
        public void onResume() {
            super.onResume();

            // Read on every resume, so entries recorded while another page was open appear when
            // the user returns.
            String recentJson = SpUtils.getString("recently_json", "");

            if (!TextUtils.isEmpty(recentJson)) {

                // The list is emptied before parsing, so entries never pile up across resumes.
                items.clear();

                // Parses the whole stored list of both types; the loop below keeps only books.
                ArrayList<RecentLyBean> recentLyBeans = GsonUtils.getGson().fromJson(recentJson, new TypeToken<ArrayList<RecentLyBean>>() {
                }.getType());

                // Example: a stored list with types 1, 2, 1 gives two entries here and one in the
                // course tab.
                for (int i = 0; i < recentLyBeans.size(); i++) {
                    RecentLyBean bean = recentLyBeans.get(i);
                    //只拿讲书
                    if (bean.getType() == 1) {
                        items.add(bean);
                    }
                }

                // With no matching entries the empty view is shown and any existing adapter told
                // its list is now empty; otherwise it is hidden.
                if (items == null || items.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                binding.emptyView.setVisibility(View.GONE);

                // The adapter is attached on the first resume that has entries; later resumes only
                // notify it.
                if (binding.recyclerView.getAdapter() == null) {
                    adapter = new RecentBookAdapter(context, items);
                    // Taps go to onItemClick below.
                    adapter.setOnItemClickListener((view, item) -> onItemClick(view, item));
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    // The list was refilled in place and may be shorter or longer than before, so
                    // the whole of it is announced as changed.
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Nothing is stored, so only the empty view is shown.
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }

        private void onItemClick(View v, RecentLyBean item) {

            if (FastClickChecker.isFastClick(v.getId())) return;

            // An entry without a study type reports a default-book click event, with this
            // fragment's parameters, before the reader opens.
            if (TextUtils.isEmpty(item.getStudy_type())) {
                AnalyticsTracker.reportEvent("u_click_default_book", getParams());
            }

            // Opens the book reader with the stored name, key, image and study type.
            ReadBookActivity.start(context, item.getName(), item.getKey(), item.getImg(), item.getStudy_type());
        }
    }

    /**
     * 最近浏览-课程
     */
    public static class RecentClassFragment extends BaseFragment {

        private RecentClassBinding binding;
        private Context context;
        private RecentClassAdapter adapter;
        /**
         * Entries of type 2 from the latest onResume, cleared and refilled on each visit.
         */
        private ArrayList<RecentLyBean> items = new ArrayList<>();

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            this.context = context;
        }

        @Override
        protected String getPageId() {
            return "p_recently_class";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = RecentClassBinding.inflate(getLayoutInflater());
            initRecycler();
            return binding.getRoot();
        }

        private void initRecycler() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        @Override
        public void onResume() {
            super.onResume();

            // Follows the same steps as the book tab, reading the same stored list.
            String recentJson = SpUtils.getString("recently_json", "");

            if (!TextUtils.isEmpty(recentJson)) {

                items.clear();

                ArrayList<RecentLyBean> recentLyBeans = GsonUtils.getGson().fromJson(recentJson, new TypeToken<ArrayList<RecentLyBean>>() {
                }.getType());

                // Only course entries, type 2, pass the check below.
                for (int i = 0; i < recentLyBeans.size(); i++) {
                    RecentLyBean bean = recentLyBeans.get(i);
                    //只拿课程
                    if (bean.getType() == 2) {
                        items.add(bean);
                    }
                }

                if (items == null || items.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                binding.emptyView.setVisibility(View.GONE);

                if (binding.recyclerView.getAdapter() == null) {
                    adapter = new RecentClassAdapter(context, items);
                    adapter.setOnItemClickListener((view, item) -> onItemClick(view, item));
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    // Same as the book tab: the shared list was refilled in place, so the whole of
                    // it is announced as changed.
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Nothing is stored, so only the empty view is shown.
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }

        private void onItemClick(View v, RecentLyBean item) {

            if (FastClickChecker.isFastClick(v.getId())) return;

            // An entry without a study type reports a default-course click event before the
            // outline opens.
            if (TextUtils.isEmpty(item.getStudy_type())) {
                AnalyticsTracker.reportEvent("u_click_default_class", getParams());
            }

            // Opens the course outline with the stored name, key, image and study type.
            ClassOutLineActivity.start(context, item.getName(), item.getKey(), item.getImg(), item.getStudy_type());
        }
    }
}
