/*
 * Base fragment with the same enter and leave page reports as AppBaseActivity. A page counts as
 * shown only while it is both resumed and has a true visible hint, so visible-hint changes also
 * trigger reports. startTime marks an open entry: it is set on enter and reset to 0 after leave,
 * so each enter gets at most one leave report.
 */
package com.dalnora.pack.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.melneza.baseutils.LogUtils;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.analytics.CoreEvents;
import com.dalnora.pack.utils.SpeechHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.util.HashMap;

public  abstract class BaseFragment extends SimpleImmersionFragment {
    public static final String key_extra_scene_info = "local_click_from";
    public  String baseUrl;
    public boolean isFirstEnter = true;
    public String pageId = "";
    protected long startTime = 0;

    protected abstract String getPageId();

    /**
     * Called again for each report. Unlike the activity base, which caches its params once,
     * changes here show up in later reports.
     */
    protected HashMap<String, String> getParams() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = getPageId();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFirstEnter = false;
        // A fragment resumed while its visible hint is false is not reported. setUserVisibleHint
        // reports it once it becomes visible.
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(pageId)) {
                enterPage();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(pageId)) {
                leavePage();
            }
        }
        SpeechHelper.stopSpeaking();
    }

    /**
     * This can be called before onCreate, while pageId is still empty. In that case nothing is
     * reported. A page made visible before it is resumed is reported by onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!TextUtils.isEmpty(pageId)) {
            if (isVisibleToUser) {
                if (isResumed()) {
                    enterPage();
                }
            } else {
                SpeechHelper.stopSpeaking();
                // A fragment hidden without a matching enter reports nothing, because leavePage
                // checks startTime.
                leavePage();
            }
        }
    }

    private void enterPage() {
        startTime = System.currentTimeMillis();
        LogUtils.log("BaseFragment", "enterPage:" + pageId);
        HashMap<String, String> params = new HashMap<>();
        if (getParams() != null) {
            params.putAll(getParams());
        }
        putExtraInfo(true, params);
        CoreEvents.reportEntryPage(pageId);
        AnalyticsTracker.reportEntryPage(pageId, params);
    }

    public void putExtraInfo(boolean isEnterPage, HashMap<String, String> map) {

    }

    private void leavePage() {
        // A startTime of 0 means no open entry. For example, onPause followed by
        // setUserVisibleHint(false) yields one leave report, not two.
        if (startTime != 0) {
            HashMap<String, String> params = new HashMap<>();
            if (getParams() != null) {
                params.putAll(getParams());
            }
            putExtraInfo(false, params);
            long duration = System.currentTimeMillis() - startTime;
            LogUtils.log("BaseFragment", "leavePage:" + pageId + "===duration==" + duration + "======key_extra_scene_info===" + params.get(key_extra_scene_info));
            params.put("duration", String.valueOf(duration));
            AnalyticsTracker.reportLeavePage(pageId, params);
            CoreEvents.reportLeavePage(pageId, duration);
            startTime = 0;
        }
    }
    @Override
    public void initImmersionBar() {
        // Fragments get a white status bar with dark text.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).statusBarColor(R.color.white).init();
    }
}
