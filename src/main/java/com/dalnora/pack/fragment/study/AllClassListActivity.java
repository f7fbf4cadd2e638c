/*
 * Shows the courses from a StudyBean passed in the launching intent, in a two-column grid. The
 * screen is started for a result. Tapping a course ignores rapid repeats and logs an event for
 * courses with an empty study type. It then opens ClassOutLineActivity with no membership check.
 * The add-class button returns RESULT_OK with "defaultVa" set to "course" and closes the screen.
 * Back closes it without setting a result.
 */
package com.dalnora.pack.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.FastClickChecker;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.AllClassBinding;
import com.dalnora.pack.login.UserAccountManager;
import com.hshs.wst.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AllClassListActivity extends AppBaseActivity implements View.OnClickListener {

    public AllClassBinding binding;
    /**
     * The adapter receives this same list instance, so adding to it and notifying refreshes the
     * grid.
     */
    private ArrayList<StudyBean.DataDTO.CourseInfoDTO> courseList = new ArrayList<>();
    private ClassListAdapter classAdapter;
    private Context context;

    private void initViews() {
        binding.backIv.setOnClickListener(this);
        // Two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.clickAddClass.setOnClickListener(this);
        loadData();
    }

    private void loadData() {
        // The key "cBean" must match the one written in start().
        StudyBean studyBean = (StudyBean) getIntent().getSerializableExtra("cBean");
        // If the bean or its data is missing, no adapter is set and the list stays empty.
        if (studyBean == null || studyBean.getData() == null) return;
        // getCourse_info() must return a non-null list here.
        courseList.addAll(studyBean.getData().getCourse_info());
        // The adapter is built only on the first load. Later loads re-notify every row of the
        // shared list.
        if (binding.recyclerView.getAdapter() == null) {
            classAdapter = new ClassListAdapter(context, courseList, true);
            classAdapter.setOnItemClickListener(this::onItemClick);
            binding.recyclerView.setAdapter(classAdapter);
        } else {
            classAdapter.notifyItemRangeChanged(0, courseList.size());
        }
    }

    /**
     * The context must be an Activity, because the cast is needed to start this screen for a
     * result.
     */
    public static void start(Context context, StudyBean studyBean, int requestCode) {
        Intent intent = new Intent(context, AllClassListActivity.class);
        intent.putExtra("cBean", studyBean);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    private void onItemClick(View view, StudyBean.DataDTO.CourseInfoDTO item) {
        // Repeat taps on the same view id within the checker's window are ignored.
        if (FastClickChecker.isFastClick(view.getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getStudy_type())) {
            AnalyticsTracker.reportEvent("u_click_default_class", getExtraParams());
        }
        // Unlike the book list, courses open for every user regardless of VIP status.
        ClassOutLineActivity.start(context, item.getCourse(), item.getKey(), item.getImage(), item.getStudy_type());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_add_class:
                // The debounce applies only to this button. Back is handled without it.
                if (FastClickChecker.isFastClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("defaultVa", "course");
                setResult(RESULT_OK, intent);
                // falls through: the page closes after the result is set
            case R.id.back_iv:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = AllClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected String getPageId() {
        return "p_all_class";
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> map = new HashMap<>();
        // Sent as the string "true" or "false".
        map.put("is_vip", UserAccountManager.getInstance().isVip + "");
        return map;
    }
}
