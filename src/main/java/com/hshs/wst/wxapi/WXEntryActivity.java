/*
 * Each creation or new intent is handed to the WeChat API's handleIntent, which calls back onReq
 * or onResp on this activity. A successful auth code either binds WeChat for a logged-in tourist
 * or logs the user in. Every request and response ends the activity.
 */
package com.hshs.wst.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.WxApiHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat delivers its answer to the app's auth request: a code that logs the user in, or
 * binds WeChat to the tourist account that asked.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WxApiHolder(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery, since the activity may be reused.
        setIntent(intent);
        new WxApiHolder(this).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A failed or cancelled answer, or one that is not an auth answer, skips the account calls
        // and only finishes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            UserAccountManager account = UserAccountManager.getInstance();
            if (account.isUserLogin() && account.isTourist()) {
                account.bindWechatForTourist(code);
            } else {
                account.loginWithWechat(code);
            }
        }
        finish();
    }
}
