/*
 * Shows the user's payment records and lets the user pay again for an order whose status is 1.
 * Each onResume fetches the records, refills the list shared with TranstionAdapter, and shows
 * either the list or an empty view. A tap on an unpaid record reports an analytics event and
 * starts WeChat or Alipay payment from the stored order string. The activity registers with
 * UserAccountManager in initViews, removes itself in onDestroy, and closes itself when
 * updateAccountInfo is called.
 */
package com.dalnora.pack.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.model.WxPayEntry;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityTransactionRecordBinding;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.AlipayUtils;
import com.dalnora.pack.utils.WeChatPayUtils;
import com.g.is.NetworkUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TransactionActivity extends AppBaseActivity implements View.OnClickListener, UserAccountManager.AccountListener {
	public        ActivityTransactionRecordBinding   binding;
	private Context                                    mContext;
	/**
	 * The same list object is handed to the adapter in initViews. That is why loadData refills it
	 * with clear and addAll and never assigns a new list.
	 */
	private ArrayList<PayRecordEntry.DataDTO.PaymentListDTO> mList = new ArrayList<>();
	private TranstionAdapter    transtionAdapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Whether the user was a VIP before an Alipay payment finished. It is read in initViews and
	 * set to true after each completed Alipay payment. It decides whether a success toast is shown
	 * when toastFlag is 0.
	 */
	private       boolean         preIsVip           = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		binding = ActivityTransactionRecordBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is fetched again on every resume, so it also reloads after returning from a
		// payment screen.
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UserAccountManager.getInstance().removeListener(this);
	}

	private void loadData(){
		// With no connection the request is skipped and the current list stays as it is.
		if(!NetworkUtils.isConnected(mContext)){
			set404Visibility(true);
			return;
		}
		RetrofitHttpManager.post("https://pay.example/recharge/payment_records").execute(new SimpleCallBack<String>() {
			@Override
			public void onSuccess(String response){
				super.onSuccess(response);
				LogUtils.d("task", "task list="+response);
				try {
					JSONObject object = new JSONObject(response);
					int code = object.optInt("code");
					set404Visibility(false);
					// Only code 1 is a successful result. Any exception while parsing, including a
					// response with no data object, ends in the catch block below.
					if(code == 1) {
						PayRecordEntry payRecordEntry = GsonUtils.getGson().fromJson(response, PayRecordEntry.class);
						List<PayRecordEntry.DataDTO.PaymentListDTO> paymentList = payRecordEntry.getData().getPayment_list();
						if(paymentList == null || paymentList.size() == 0) {
							binding.noCashingRecord.setVisibility(View.VISIBLE);
							binding.recyclerView.setVisibility(View.GONE);
						} else {
							binding.noCashingRecord.setVisibility(View.GONE);
							binding.recyclerView.setVisibility(View.VISIBLE);
							mList.clear();
							mList.addAll(paymentList);
							// The adapter is attached on the first non-empty result. Later results
							// only notify it, because it already holds mList.
							if (binding.recyclerView.getAdapter() == null) {
								binding.recyclerView.setAdapter(transtionAdapter);
							} else {
								transtionAdapter.notifyDataSetChanged();
							}
						}
					} else {
						// For a non-1 code, the server's message is shown as a toast only when it
						// is non-empty. The visible views are left unchanged.
						String message = object.optString("message");
						if(!TextUtils.isEmpty(message)) {
							ToastUtil.show(AppUtils.getContext(), message, Toast.LENGTH_SHORT);
						}
					}
				} catch (Exception e) {
					set404Visibility(true);
				}
			}

			@Override
			public void onError(ApiException e) {
				set404Visibility(true);
			}
		});
	}

	private void set404Visibility(boolean is404) {
	}

	private void initViews() {
		UserAccountManager.getInstance().addListener(this);

		binding.backIv.setOnClickListener(this);

		// The adapter is built before any data arrives and holds the empty mList until loadData
		// fills it.
		transtionAdapter = new TranstionAdapter(mContext, mList);
		transtionAdapter.setOnItemClickListener(new TranstionAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, PayRecordEntry.DataDTO.PaymentListDTO entry) {
				if (FastClickChecker.isFastClick(view.getId())){ //防止快速的多次点击
					return;
				}

				// Only records with status 1 can be paid again. Taps on other records do nothing
				// after the fast-click check.
				if(entry.getStatus() == 1){
					// A lifetime VIP gets a toast instead of a payment flow.
					if(UserAccountManager.getInstance().lifetimeVip){
						ToastUtil.show(BaseApplication.getAppContext(), "您已经是终身会员，无需再次办理", Toast.LENGTH_SHORT);
						return;
					}
					HashMap<String, String> reportParamsMap = new HashMap<>();
					// from_type and prompt_id come from the extras that startActivity puts in the
					// intent. They are null when the activity was started some other way.
					reportParamsMap.put("from_type", getIntent().getStringExtra("from_type"));
					reportParamsMap.put("from", pageId);
					reportParamsMap.put("channel", entry.getChannel());
					reportParamsMap.put("prompt_id", getIntent().getStringExtra("prompt_id"));
					AnalyticsTracker.reportEvent("u_click_get_order_info", reportParamsMap);

					String payChannel = entry.getChannel();
					// Only the channel "wechat" uses WeChat, which needs order_str parsed as
					// WxPayEntry JSON. Every other channel, including null, passes the raw
					// order_str to Alipay.
					if("wechat".equals(payChannel)){//微信支付
						WxPayEntry wxPayEntry = GsonUtils.getGson().fromJson(entry.getOrder_str(), WxPayEntry.class);
						WeChatPayUtils.payWeChat((Activity) mContext, wxPayEntry, reportParamsMap);
					}else{//支付宝
						AlipayUtils.payAlipay((Activity)mContext, entry.getOrder_str(), new AlipayUtils.PayCallback() {
							@Override
							public void onPaySuccess() {
								// The completion work is posted to the main-looper handler, so it
								// runs on the main thread whatever thread the callback arrives on.
								handler.post(() -> this.onPayCompleted());
							}
							private void onPayCompleted(){
								UserAccountManager.getInstance().updateUserInfo(null);
								// A toast is shown when toastFlag is 1, or when toastFlag is 0 and
								// the user was already a VIP before this payment. For example, a
								// first purchase with toastFlag 0 shows no toast.
								if((UserAccountManager.getInstance().toastFlag == 0 && preIsVip) || UserAccountManager.getInstance().toastFlag == 1){
									ToastUtil.show(BaseApplication.getAppContext(), "会员办理成功", Toast.LENGTH_SHORT);
								}
								preIsVip = true;
								// A tourist account is sent to WeChat login after paying.
								if(UserAccountManager.getInstance().isTourist()){
									WxLoginActivity.startWxLogin(mContext, false);
								}
							}
						}, reportParamsMap);
					}
				}
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
		// With no item animator, the full refresh in loadData redraws rows without change
		// animations.
		binding.recyclerView.setItemAnimator(null);

		// Read after the listener is registered, as the baseline for the first Alipay completion.
		preIsVip = UserAccountManager.getInstance().isVip;
	}

	/**
	 * The two extras set here are read back when a record is tapped and sent with the analytics
	 * event.
	 */
	public static void startActivity(Context context, String fromType, String promptId) {
		Intent intent = new Intent(context, TransactionActivity.class);
		intent.putExtra("from_type", fromType);
		intent.putExtra("prompt_id", promptId);
		context.startActivity(intent);
	}

	@Override
	protected String getPageId() {
		return "p_transaction";
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if( viewId == R.id.back_iv) {
			finish();
		}
	}

	@Override
	public void initImmersionBar() {
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
				.init();
	}

	@Override
	public void accountStateChange() {

	}

	public void addMoneyListener(double value) {

	}

	@Override
	public void updateAccountInfo(boolean isTabRefresh) {
		// Any account info update closes this screen.
		finish();
	}

	public void updatePublicMsg() {
	}
}
