package com.hshs.wst.wxapi;

import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.RuntimeFlags;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;

/**
 * Where WeChat delivers its answer to a payment. A paid one refreshes the profile, which tells
 * whether the user is now a member, and reports the success with the member page's source.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    /**
     * Replaces the auth handling without calling super, so only payment answers are acted on here.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Refreshed without a callback; membership follows from that refresh.
            UserAccountManager.getInstance().updateUserInfo(null);
            HashMap<String, String> map = new HashMap<>();
            // The source values are whatever RuntimeFlags holds when the answer arrives.
            map.put("from_type", RuntimeFlags.memberFromType);
            map.put("prompt_id", RuntimeFlags.memberPromptId);
            AnalyticsTracker.reportEvent("u_recharge_success", map);
        }
        finish();
    }
}
