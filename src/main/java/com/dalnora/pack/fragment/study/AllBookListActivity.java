/*
 * Shows the books from a StudyBean passed in the launching intent, in a three-column grid. The
 * screen is started for a result. Tapping a book first ignores rapid repeats and logs an event for
 * books with an empty study type. It then sends non-VIP users to MemberActivity, and VIP users to
 * ReadBookActivity. The add-book button returns RESULT_OK with "defaultVa" set to "book" and
 * closes the screen. Back closes it without setting a result.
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
import com.dalnora.pack.databinding.AllBookBinding;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.hshs.wst.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AllBookListActivity extends AppBaseActivity implements View.OnClickListener {

    public AllBookBinding binding;
    /**
     * This is the same list instance the adapter receives, so appending to it and notifying the
     * adapter updates the grid.
     */
    private ArrayList<StudyBean.DataDTO.SpeechInfoDTO> speechList = new ArrayList<>();
    private BookListAdapter bookAdapter;
    private Context context;

    private void initViews() {
        binding.backIv.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.clickAddBook.setOnClickListener(this);
        // Called after the layout manager is in place, so the adapter attaches to a configured
        // RecyclerView.
        loadData();
    }

    private void loadData() {
        // The key "cBean" must match the one written in start().
        StudyBean studyBean = (StudyBean) getIntent().getSerializableExtra("cBean");
        // If the bean or its data is missing, no adapter is set and the grid stays empty.
        if (studyBean == null || studyBean.getData() == null) return;
        // getSpeech_info() must return a non-null list here.
        speechList.addAll(studyBean.getData().getSpeech_info());
        // The adapter is created only when none is attached. Otherwise the existing adapter is
        // told that every row from 0 to the list size may have changed.
        if (binding.recyclerView.getAdapter() == null) {
            bookAdapter = new BookListAdapter(context, speechList, true);
            bookAdapter.setOnItemClickListener(this::onItemClick);
            binding.recyclerView.setAdapter(bookAdapter);
        } else {
            bookAdapter.notifyItemRangeChanged(0, speechList.size());
        }
    }

    /**
     * The context must be an Activity, because the cast is needed for startActivityForResult.
     */
    public static void start(Context context, StudyBean studyBean, int requestCode) {
        Intent intent = new Intent(context, AllBookListActivity.class);
        intent.putExtra("cBean", studyBean);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    private void onItemClick(View view, StudyBean.DataDTO.SpeechInfoDTO item) {
        // The check is keyed by view id, so quick repeat taps on the same view are dropped.
        if (FastClickChecker.isFastClick(view.getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getStudy_type())) {
            // Logged before the VIP check, so it fires for non-VIP users as well.
            AnalyticsTracker.reportEvent("u_click_default_book", getExtraParams());
        }
        // VIP status is read at click time, so a purchase made meanwhile takes effect on the next
        // tap.
        if (!UserAccountManager.getInstance().isVip) {
            MemberActivity.startActivity(context, "p_study_book", "", 0);
            return;
        }

        ReadBookActivity.start(context, item.getBook(), item.getKey(), item.getImage(), item.getStudy_type());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_add_book:
                if (FastClickChecker.isFastClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("defaultVa", "book");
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
        binding = AllBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected String getPageId() {
        return "p_all_book";
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> map = new HashMap<>();
        // Sent as the string "true" or "false".
        map.put("is_vip", UserAccountManager.getInstance().isVip + "");
        return map;
    }
}
