/*
 * Runs the membership purchase page. On create it fetches the recharge plans and user comments,
 * fills two RecyclerViews from lists shared with their adapters, and starts a countdown to the
 * offer's end time. Tapping the open button, or paying from the one-time back dialog, resolves a
 * plan key and posts a prepayment request with the chosen channel. The returned order string then
 * goes to the WeChat or Alipay helper. preIsVip, zfType and isFirstBack carry state between the
 * click handlers, the dialog and the network callbacks. The activity registers as an account
 * listener in initViews and removes itself in onDestroy.
 */
package com.dalnora.pack.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.melneza.retrofithttp.model.WxPayEntry;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.ActivityMemberBinding;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.AlipayUtils;
import com.dalnora.pack.utils.RuntimeFlags;
import com.dalnora.pack.utils.TimeUtils;
import com.dalnora.pack.utils.WeChatPayUtils;
import com.dalnora.pack.web.X5WebViewActivity;
import com.g.is.NetworkUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the back, open, recharge and agreement views, and as an
 * account listener for membership updates.
 */
public class MemberActivity extends AppBaseActivity implements View.OnClickListener, UserAccountManager.AccountListener {

    private static final String TAG = "MemberActivity";
    public ActivityMemberBinding binding;
    private Context mContext;
    private MemberEntry memberEntry;
    private PayChoiceAdapter payChoiceAdapter;
    /**
     * Passed by reference to PayChoiceAdapter. It is filled on load with the first plan marked
     * selected, and getOrderInfo scans it for the plan key.
     */
    private ArrayList<MemberEntry.DataDTO.RechargeInfoDTO> mChoiceList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    /**
     * The same list instance CommentAdapter reads; it is appended to when the recharge info
     * arrives.
     */
    private ArrayList<MemberEntry.DataDTO.CommentInfoDTO> mCommentList = new ArrayList<>();
    /**
     * Main-thread handler that moves payment and dialog callbacks onto the UI thread before they
     * touch views or start requests.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimer countDownTimer;
    /**
     * Whether the user was a member when the page opened. It becomes true after an Alipay success,
     * which stops the back dialog and feeds the success-toast rule.
     */
    private boolean preIsVip = false;
    /**
     * Channel from the radio group, defaulting to "wechat" to match the WeChat button checked in
     * initViews; used when getOrderInfo receives an empty channel.
     */
    private String zfType = "wechat";
    /**
     * Limits the limited-time back dialog to one showing per activity instance.
     */
    private boolean isFirstBack = true;
    /**
     * Channel of the most recent prepayment request, written in getOrderInfo.
     */
    private String loginZfType = "";

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        Intent intent = getIntent();
        if (intent != null) {
            hashMap.put("from_type", intent.getStringExtra("from_type"));
            hashMap.put("prompt_id", intent.getStringExtra("prompt_id"));
        }
        hashMap.put("is_vip", "" + UserAccountManager.getInstance().isVip);
        return hashMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the binding must exist before initViews wires listeners and adapters on
        // it, and loadData relies on the adapters initViews creates.
        this.mContext = this;
        this.binding = ActivityMemberBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initViews();
        loadData();
    }

    private void loadData() {
        // Without a connection the error state is shown and no request is made; nothing here
        // retries later.
        if (!NetworkUtils.isConnected(mContext)) {
            set404Visibility(true);
            return;
        }
        RetrofitHttpManager.post("https://member-api.example/behaviors/recharge_info").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                set404Visibility(true);
            }

            @Override
            public void onSuccess(String response) {
                parseRechargeInfo(response);
            }

            public void parseRechargeInfo(String response) {
                super.onSuccess(response);
                LogUtils.d("task", "task list=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body parsed as JSON, so the error state is cleared before the code
                    // check; a parse or mapping failure lands in the catch and shows it again.
                    set404Visibility(false);
                    int code = jsonObject.optInt("code");
                    // Code 1 means success; any other code shows the server's message as a toast,
                    // if there is one.
                    if (code == 1) {
                        Gson gson = GsonUtils.getGson();
                        memberEntry = gson.fromJson(response, MemberEntry.class);
                        // Appends into the list PayChoiceAdapter already holds and preselects the
                        // first plan. That plan is the default key for the open button and the
                        // back dialog. An empty plan list makes get(0) throw, and the catch turns
                        // that into the error state.
                        mChoiceList.addAll(memberEntry.getData().getRecharge_info());
                        mChoiceList.get(0).setSelect(true);
                        // initViews never attaches the plan adapter, so the first load attaches it
                        // here; a later load only refreshes the existing rows.
                        if (binding.recyclerView.getAdapter() == null) {
                            binding.recyclerView.setAdapter(payChoiceAdapter);
                        } else {
                            payChoiceAdapter.notifyItemRangeChanged(0, mChoiceList.size());
                        }
                        // preferential_time is passed as epoch seconds; startTimer converts it to
                        // milliseconds.
                        startTimer(memberEntry.getData().getPreferential_time());

                        mCommentList.addAll(memberEntry.getData().getComment_info());
                        // initViews already attaches the comment adapter, so this normally takes
                        // the notify branch.
                        if (binding.commentRecyclerView.getAdapter() == null) {
                            binding.commentRecyclerView.setAdapter(commentAdapter);
                        } else {
                            commentAdapter.notifyItemRangeChanged(0, mCommentList.size());
                        }
                    } else {
                        String msg = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(AppUtils.getContext(), msg, 0);
                        }
                    }
                } catch (Exception e) {
                    set404Visibility(true);
                }
            }
        });
    }

    private void initViews() {
        // Registers for account callbacks; onDestroy removes the listener.
        UserAccountManager.getInstance().addListener(this);
        this.binding.backIv.setOnClickListener(this);
        this.payChoiceAdapter = new PayChoiceAdapter(mContext, mChoiceList);
        // Lays the plans out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Turns off nested scrolling for both lists so they move with the enclosing page.
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setLayoutManager(gridLayoutManager);
        // No item animator, so selection changes and refreshes redraw rows without change
        // animations.
        this.binding.recyclerView.setItemAnimator(null);

        this.commentAdapter = new CommentAdapter(mContext, mCommentList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.commentRecyclerView.setLayoutManager(linearLayoutManager);
        this.binding.commentRecyclerView.setItemAnimator(null);
        this.binding.commentRecyclerView.setAdapter(commentAdapter);
        this.binding.commentRecyclerView.setNestedScrollingEnabled(false);
        this.binding.rechargeTv.setOnClickListener(this);
        // Checked before the listener is attached, so the default zfType of "wechat" already
        // matches the UI without a callback.
        binding.payMethodWx.setChecked(true);
        binding.payMethodRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked button other than the WeChat one maps to "alipay".
            if (binding.payMethodWx.isChecked()) {
                zfType = "wechat";
            } else {
                zfType = "alipay";
            }
        });
        this.binding.memberOpenLl.setOnClickListener(this);
        this.binding.bottomRecTv.setOnClickListener(this);
        this.binding.bottomRecTv.setText("<<点击查看 增值服务协议>>");
        Animation anim = AnimationUtils.loadAnimation(this.mContext, R.anim.member_scale_animation);
        // setFillAfter keeps the animation's final transform on the open button after it ends.
        anim.setFillAfter(true);
        this.binding.memberOpenLl.startAnimation(anim);
        // Captured once at open; later in this class only the Alipay success path changes it.
        preIsVip = UserAccountManager.getInstance().isVip;

        // A showGpt4 value of 1 swaps the top banner image; otherwise the layout's default stays.
        if (UserAccountManager.getInstance().showGpt4 == 1) {
            binding.topIv.setImageResource(R.drawable.member_gpt_top_bg);
        }
    }

    /**
     * Counts down from now to the offer end, ticking once a second. Example: an end time 90
     * seconds ahead gives timeMillis of about 90,000, so about 90 ticks run before onFinish.
     */
    private void startTimer(long preferentialTime) {
        long preferentialTimeMillis = preferentialTime * 1000;
        long currentTimeMillis = System.currentTimeMillis();
        long timeMillis = preferentialTimeMillis - currentTimeMillis;
        this.countDownTimer = new CountDownTimer(timeMillis, 1000) {
                    @Override
                      public void onTick(long millisUntilFinished) {
                        // Ticks are skipped while no binding is set.
                        if ( binding != null) {
                            // Converts the remaining milliseconds to whole seconds, which
                            // TimeUtils splits into the three displayed fields.
                            long millis = millisUntilFinished / 1000;
                            long hours = TimeUtils.toHours(millis);
                            String hourStr = String.valueOf(hours);
                            // Pads single digits so each field has two characters; 7 is shown as
                            // "07".
                            if (hours < 10) {
                                hourStr = "0" + hourStr;
                            }
                             binding.firstTimeTv.setText(hourStr);
                            long minutes = TimeUtils.toMinutes(millis);
                            String minutesStr = String.valueOf(minutes);
                            if (minutes < 10) {
                                minutesStr = "0" + minutesStr;
                            }
                             binding.secondTimeTv.setText(minutesStr);
                            long second = TimeUtils.toSeconds(millis);
                            String secondStr = String.valueOf(second);
                            if (second < 10) {
                                secondStr = "0" + secondStr;
                            }
                             binding.thirdTimeTv.setText(secondStr);

                        }

                    }

                     @Override
                      public void onFinish() {

                         // When the countdown ends, all three fields are set to "00".
                         binding.firstTimeTv.setText("00");
                         binding.secondTimeTv.setText("00");
                         binding.thirdTimeTv.setText("00");
                    }
                };
                this.countDownTimer.start();
    }

    @Override
     protected void onPause() {
        super.onPause();
        // The barrage view is paused while the page is in the background and resumed in onResume.
        binding.barrageView.pause();
    }

    @Override
     protected void onResume() {
        super.onResume();
        binding.barrageView.resume();
    }

    @Override
     protected void onDestroy() {
        super.onDestroy();
        // Resets the shared retry counter that updateAccountInfo advances, so it starts again from
        // zero.
        RuntimeFlags.retryCount = 0;
        // Cancelling stops further ticks from writing to this activity's views after it is
        // destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Pairs with the addListener call in initViews.
        UserAccountManager.getInstance().removeListener(this);
    }

    /**
     * The context must be an Activity because the page is launched for a result; any other context
     * fails the cast. The source and prompt are also stored in RuntimeFlags so the Alipay success
     * event can report them.
     */
    public static void startActivity( Context context, String from_type, String promptId, int requestCode) {
        Intent launchIntent = new Intent(context, MemberActivity.class);
        launchIntent.putExtra("from_type", from_type);
        launchIntent.putExtra("prompt_id", promptId);
        ((Activity) context).startActivityForResult(launchIntent, requestCode);
        RuntimeFlags.memberFromType = from_type;
        RuntimeFlags.memberPromptId = promptId;
    }

    @Override
     public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.bottom_rec_tv:
                // Taps that FastClickChecker reports as fast repeats are ignored.
                if (FastClickChecker.isFastClick(view.getId())) {
                    return;
                }
                // Opens the agreement page in a web view; the lambda adds extras to the launching
                // intent.
                X5WebViewActivity.startWebViewActivity(mContext, ServerConfig.valueAddedUrl, intent -> {
                    intent.putExtra("from", "p_value_add");
                    intent.putExtra("title", "增值服务协议");
                    intent.putExtra("key_title_color_black", true);
                });

                break;
            case R.id.member_open_ll:
                if (FastClickChecker.isFastClick(view.getId())) {
                    return;
                }
                // An empty channel makes getOrderInfo use the radio selection, and isBack set to
                // false makes it use the selected plan rather than the first one.
                getOrderInfo("", "member_page", false);
                break;
            case R.id.recharge_tv:
                if (FastClickChecker.isFastClick(view.getId())) {
                    return;
                }
                // Forwards this page's own launch extras to TransactionActivity.
                TransactionActivity.startActivity(mContext, getIntent().getStringExtra("from_type"), getIntent().getStringExtra("prompt_id"));
                break;
            default:

                break;
        }
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarColor(R.color.member_bg_color).init();
    }

    @Override
     public void onBackPressed() {
        // Back is intercepted once, and only when the user is not a member now, was not one at
        // open, and the plan data has loaded. Otherwise back behaves normally.
        if (isFirstBack && !UserAccountManager.getInstance().isVip && memberEntry != null && !preIsVip) {
            isFirstBack = false;
            final MemberEntry.DataDTO dto = memberEntry.getData();
            AnalyticsTracker.reportEvent("u_recharge_back_show", getExtraParams());
            // The dialog shows the first plan together with the offer end time.
            CommonDialogs.showLimitedTimeDialog(mContext, dto.getPreferential_time(), dto.getRecharge_info().get(0), new CommonDialogs.PayCallback() {
                @Override
                public void onClose() {
                    // With videos left but no free uses, the page returns an is_show_free_dialog
                    // extra. It calls super.finish directly because this class's finish override
                    // would call setResult(RESULT_OK) with no data and replace that intent.
                    if (UserAccountManager.getInstance().surplusVideoCount > 0 && UserAccountManager.getInstance().surplusFreeCount == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("is_show_free_dialog", true);
                        setResult(RESULT_OK, intent);
                        MemberActivity.super.finish();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onPay(final String zfType) {
                    // Posts to the main handler before reporting and starting the order.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsTracker.reportEvent("u_recharge_back_click", getExtraParams());
                            // isBack set to true makes getOrderInfo use the first plan, the one
                            // shown in the dialog, with the channel picked in the dialog.
                            getOrderInfo(zfType, "back_dialog", true);
                        }
                    });

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    private void getOrderInfo(String zfType, final String from, boolean isBack) {
        if (!NetworkUtils.isConnected(mContext)) {
            set404Visibility(true);
            return;
        }
        String key = "";
        // The normal path uses the first plan marked selected; the back path always uses index 0.
        // If no plan is selected or the key is empty, the method returns before the spinner is
        // shown.
        if (!isBack) {
            for (MemberEntry.DataDTO.RechargeInfoDTO data : mChoiceList) {
                if (data.isSelect()) {
                    key = data.getKey();
                    break;
                }
            }
        } else {
            key = mChoiceList.get(0).getKey();
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.binding.progress.setVisibility(View.VISIBLE);
        // An empty channel from the caller falls back to the radio group's value.
        if (TextUtils.isEmpty(zfType)) {
            zfType = this.zfType;
        }
        // The same map, with from and channel added, is reported to analytics and also passed to
        // both pay helpers.
        HashMap<String, String> hashMap = getExtraParams();
        hashMap.put("from", from);
        hashMap.put("channel", zfType);
        AnalyticsTracker.reportEvent("u_click_get_order_info", hashMap);
        loginZfType = zfType;
        PostRequest postRequest = RetrofitHttpManager.post("https://member-api.example/recharge/prepayment");
        Map<String, String> params = new HashMap<>();
        params.put("recharge_id", key);
        params.put("channel", zfType);
        String businessData;
        // business_data is the JSON form of the recharge_id and channel pair, AES-encrypted when
        // ServerConfig.encryptEnabled is set.
        if (ServerConfig.encryptEnabled) {
            businessData = AesUtils.encrypt(new Gson().toJson(params));
        } else {
            businessData = new Gson().toJson(params);
        }
        postRequest.params("business_data", businessData);
        // Holds the channel in an effectively final copy for the callback, since the zfType
        // parameter is reassigned above and cannot be captured.
        String channel = zfType;

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On a request error only the spinner is hidden.
                binding.progress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                parseOrderResponse(response);
            }

            public void parseOrderResponse(String response) {
                try {
                    // Hides the spinner first so it disappears even when parsing throws.
                    binding.progress.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        String orderStr = dataObj.optString("order_str");
                        // For "wechat", order_str is parsed into a WxPayEntry; any other channel
                        // passes order_str unchanged to the Alipay helper.
                        if ("wechat".equals(channel)) {
                            Gson gson = GsonUtils.getGson();
                            WxPayEntry wxPayEntry = gson.fromJson(orderStr, WxPayEntry.class);
                            WeChatPayUtils.payWeChat((Activity) mContext, wxPayEntry, hashMap);
                        } else {
                            AlipayUtils.payAlipay((Activity) mContext, orderStr, new AlipayUtils.PayCallback() {

                                @Override
                                public void onPaySuccess() {
                                    // Moves the success handling onto the main thread.
                                    handler.post(this::finishPayFlow);
                                }

                                private void finishPayFlow() {
                                    // Refreshes the account's user info with no callback.
                                    UserAccountManager.getInstance().updateUserInfo(null);
                                    // Shows the success toast when toastFlag is 1, or when it is 0
                                    // and the user was already a member; any other flag value
                                    // shows none.
                                    if ((UserAccountManager.getInstance().toastFlag == 0 && preIsVip) || UserAccountManager.getInstance().toastFlag == 1) {
                                        ToastUtil.show(BaseApplication.getAppContext(), "会员办理成功", Toast.LENGTH_SHORT);
                                    }
                                    HashMap<String, String> map = new HashMap<>();
                                    // Reads the source and prompt from RuntimeFlags, which
                                    // startActivity set when this page was launched.
                                    map.put("from_type", RuntimeFlags.memberFromType);
                                    map.put("prompt_id", RuntimeFlags.memberPromptId);
                                    AnalyticsTracker.reportEvent("u_recharge_success", map);
                                    // Marks the user as a member so the back dialog is not offered
                                    // again.
                                    preIsVip = true;
                                    // Tourist accounts are sent to the WeChat login page after
                                    // paying.
                                    if (UserAccountManager.getInstance().isTourist()) {
                                        WxLoginActivity.startWxLogin(mContext, false);
                                    }
                                }
                            }, hashMap);
                        }


                    } else if (jsonObject.optInt("code") == -2) {
                        // A response code of -2 opens the WeChat login page instead of starting a
                        // payment.
                        WxLoginActivity.startWxLogin(mContext, true);
                    } else {
                        String msg = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    // Failures are only logged; the spinner is already hidden and no message is
                    // shown.
                    e.printStackTrace();
                    Log.e(TAG, "onSuccess: ");
                }
            }


        });
    }

    @Override
     protected String getPageId() {
        // Fixed page identifier returned to the base activity.
        return "p_member";
    }

    @Override
    public void finish() {
        // Every finish through this override returns RESULT_OK with no data intent.
        setResult(RESULT_OK);
        super.finish();
    }


    @Override
    public void accountStateChange() {

    }

     public void updatePublicMsg() {

    }

    @Override
     public void updateAccountInfo(boolean isTabRefresh) {
        // Ignores account callbacks that arrive while the binding is null.
        if (binding == null) {
            return;
        }
        // Moves the shared retry counter from 2 to 3 only on a tab refresh; other values
        // are left unchanged.
        if (isTabRefresh && RuntimeFlags.retryCount == 2) {
            RuntimeFlags.retryCount = 3;
        }
        // Any other refresh for a tourist account opens the WeChat login page.
        if (!isTabRefresh && UserAccountManager.getInstance().isTourist()) {
            WxLoginActivity.startWxLogin(this.mContext, false);
        }
    }

     public void addMoneyListener(double money) {

    }

     private void set404Visibility(boolean is404) {
    }


}
