/*
 * Base activity that adds launch-source tracking, page-time analytics and shared result handling.
 * onCreate reads the source extras and caches the page id and extra params. After consent it also
 * registers with UserAccountManager and triggers auto-login. onResume and onPause pair up to
 * report page entry and exit, with duration, when pageId is non-empty. setFrom writes a source and
 * a JSON array of one-entry objects into an intent, and getExtraInfo reads them back into a map.
 */
package com.dalnora.pack.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.melneza.baseutils.ActivityStack;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.permission.MPermission;
import com.melneza.baseutils.permission.PhonePermissionUtils;
import com.melneza.baseutils.permission.annotation.OnMPermissionDenied;
import com.melneza.baseutils.permission.annotation.OnMPermissionGranted;
import com.melneza.baseutils.permission.annotation.OnMPermissionNeverAskAgain;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.analytics.CoreEvents;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.SpeechHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppBaseActivity extends AppCompatActivity {
    public String mFrom = "";
    public String pageId = "";
    /**
     * Static, so it is shared by all activities. It holds the class name of the most recently
     * resumed one.
     */
    public static String currentActivityName = "";
    public static final String key_extra_scene_info = "local_click_from";
    public static final String key_extra_info = "key_extra_info";
    public static final String key_from = "key_from";
    /**
     * isFirstResume becomes false after the first onResume. isOnResume is true from onResume until
     * onPause.
     */
    protected boolean isFirstResume = true;
    protected boolean isOnResume = true;
    public boolean isAdx = false;
    private String extraInfo = "";
    private long resumeTime = -1l;

    protected HashMap<String, String> params = null;
    protected long startTime = 0;
    /**
     * Shift binds tighter than OR: (0x10 << 8) | 0x11 = 0x1000 | 0x11 = 0x1011 = 4113.
     */
    public static final int PHONESTATUS_PERMISSION_REQUEST_CODE = 0x10 << 8 | 0x11;
    public static final int REQUEST_MEMBER_CODE = 9999;

    protected abstract String getPageId();

    /**
     * Hook for subclasses. The returned map is copied into every enter and leave report, and null
     * adds nothing.
     */
    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    /**
     * Each map entry becomes its own one-key object. For example, {a=1} is stored as [{"a":"1"}].
     * A null info map sets only the source. A null intent skips the source.
     */
    public static  void setFrom(Intent intent, String from, Map<String, String> info) {
        LogUtils.log("setFrom", "from=" + from);
        if (intent != null) {
            intent.putExtra(key_from, from);
        }
        if (info != null) {
            Iterator<Map.Entry<String, String>> entryIterator = info.entrySet().iterator();
            JSONArray jsonArray = new JSONArray();
            while (entryIterator.hasNext()) {
                Map.Entry<String, String> entry = entryIterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(key, value);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty map writes no extra info, so getExtraInfo returns only "from".
            if (jsonArray.length() > 0) {
                LogUtils.log("AppBaseActivity", "setFrom from=" + from + "   result=" + jsonArray.toString());
                intent.putExtra(key_extra_info, jsonArray.toString());
            }
        }
    }
    
    /**
     * MPermission calls these annotated methods for the phone-state request code. Each passes the
     * outcome to ActivityStack. Both denial handlers also report it, with true meaning never ask
     * again.
     */
    @OnMPermissionGranted(value = PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void grantedPhoneStatus() {
        LogUtils.log("alexk", "grantedPhoneStatus");
        ActivityStack.getInstance().onGranted();
    }

    @OnMPermissionDenied(value = PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void deniedPhoneStatus() {
        LogUtils.log("alexk", "deniedPhoneStatus");
        ActivityStack.getInstance().onDenied();
        PhonePermissionUtils.reportPermissionDenied(false, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @OnMPermissionNeverAskAgain(value = PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void neverAskPhoneStatus() {
        LogUtils.log("alexk", "neverAskPhoneStatus");
        ActivityStack.getInstance().onDenied();
        PhonePermissionUtils.reportPermissionDenied(true, new String[]{Manifest.permission.READ_PHONE_STATE});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("onCreate  setStatusBar start-------------");
        initImmersionBar();
        LogUtils.log("onCreate  setStatusBar end-------------");
        if (getIntent() != null) {
            extraInfo = getIntent().getStringExtra(key_extra_info);
            mFrom = getIntent().getStringExtra(key_from);
        }
        // Before consent, the activity neither registers with UserAccountManager nor starts
        // auto-login. onDestroy checks the same flag before removing it.
        if (!SpUtils.getBoolean("is_first_enter", true)) {
            UserAccountManager.getInstance().addActivity(this);
            UserAccountManager.getInstance().autoLogin(0);
        }
        pageId = getPageId();
        // Read once in onCreate. Later changes to what getExtraParams returns are not picked up.
        params = getExtraParams();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivityName = getClass().getName();
        resumeTime = System.currentTimeMillis();
        // An empty pageId opts out of page reports in both onResume and onPause.
        if (!TextUtils.isEmpty(pageId)) {
            enterPage();
        }
        isFirstResume = false;
        isOnResume = true;

    }

    /**
     * Sets startTime, the point leavePage measures duration from. Reports use a fresh copy, so
     * putExtraInfo cannot change the cached params.
     */
    private void enterPage() {
        startTime = System.currentTimeMillis();
        LogUtils.log("AppBaseActivity", "enterPage:" + pageId);
        HashMap<String, String> params = new HashMap<>();
        if (this.params != null) {
            params.putAll(this.params);
        }
        putExtraInfo(true, params);
        AnalyticsTracker.reportEntryPage(pageId, params);
        CoreEvents.reportEntryPage(pageId);
        LogUtils.log("AppBaseActivity enterPage params", params.toString());
    }


    /**
     * Does nothing here. Subclasses can override it to add entries before each enter report (true)
     * or leave report (false).
     */
    public void putExtraInfo(boolean isEnter, HashMap<String, String> map) {

    }

    public void initImmersionBar() {//状态栏
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    private void leavePage() {
        HashMap<String, String> params = new HashMap<>();
        if (this.params != null) {
            params.putAll(this.params);
        }
        putExtraInfo(false, params);
        // onPause always follows onResume, so startTime is already set. For example, entering at
        // 10000 and leaving at 12500 reports "2500".
        long duration = System.currentTimeMillis() - startTime;
        LogUtils.log("AppBaseActivity", "leavePage:" + pageId + "===duration==" + duration + "======key_extra_scene_info===" + params.get(key_extra_scene_info));
        params.put("duration", String.valueOf(duration));
        AnalyticsTracker.reportLeavePage(pageId, params);
        CoreEvents.reportLeavePage(pageId, duration);
        LogUtils.log("AppBaseActivity leavePage params", params.toString());

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(pageId)) {
            leavePage();
        }
        isOnResume = false;
        SpeechHelper.stopSpeaking();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!SpUtils.getBoolean("is_first_enter", true)) {
            UserAccountManager.getInstance().removeActivity(this);
        }

    }

    /**
     * Reverses setFrom. Keys from later array objects overwrite earlier ones. A parse error keeps
     * the entries read so far. "from" is added last, so a non-empty mFrom overrides any "from" in
     * the extras.
     */
    public Map<String, String> getExtraInfo() {
        Map<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(extraInfo)) {
                JSONArray array = new JSONArray(extraInfo);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = array.optJSONObject(i);
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = object.optString(key);
                        LogUtils.log("AppBaseActivity", "getExtraInfo key=" + key + "   value=" + value);
                        map.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(mFrom)) {
            map.put("from", mFrom);
        }
        return map;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state request code is passed on to MPermission's annotated handlers.
        if (requestCode == PHONESTATUS_PERMISSION_REQUEST_CODE) {
            MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The free-chat dialog opens only for RESULT_OK from REQUEST_MEMBER_CODE with
        // "is_show_free_dialog" set to true.
        if (resultCode == android.app.Activity.RESULT_OK
                && requestCode == REQUEST_MEMBER_CODE) {
            if (data != null
                    && data.getBooleanExtra("is_show_free_dialog",
                    false)) {
                CommonDialogs.showFreeChatDialog(this);
            }
        }
    }
}
