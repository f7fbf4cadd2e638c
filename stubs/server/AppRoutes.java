package server;

import org.json.JSONObject;

/** The stand-in server's answers at start: the config, accounts and the profile. */
class AppRoutes {

    static void register(StubServer server) {
        server.route("/behaviors/config", call -> call.ok(server.catalog.getJSONObject("config")));

        // A known yid cookie logs back in; otherwise a new tourist account, unless the server is
        // set to give none.
        server.route("/login/auto_submit", call -> {
            StubServer.Account account = call.account;
            if (account == null && server.touristLogin) {
                account = server.newAccount(true);
            }
            if (account == null) {
                call.reply(0, "no account", null);
                return;
            }
            call.ok(new JSONObject().put("yid", account.yid).put("user_name", account.userName)
                    .put("user_id", account.userId).put("is_tourist", account.tourist));
        });

        // The WeChat stand-in's code is "<wechat user>.<nonce>": the user it names logs in, and
        // gets an account the first time.
        server.route("/login/wechat_submit", call -> {
            String user = wechatUser(call.business.getString("wechat_code"));
            StubServer.Account account = server.byWechatUser(user);
            boolean register = account == null;
            if (register) {
                account = server.newAccount(false);
                account.wechatUser = user;
            }
            call.ok(new JSONObject().put("yid", account.yid).put("user_id", account.userId)
                    .put("nickname", account.userName).put("wechat_register", register));
        });

        // 1: the tourist account is now this WeChat user's; 2: it already was; 8888: the WeChat
        // user has another account, which the app switches to.
        server.route("/login/tourists_bind_wechat", call -> {
            if (call.account == null) {
                call.reply(-1, "请先登录", null);
                return;
            }
            String user = wechatUser(call.business.getString("wechat_code"));
            StubServer.Account other = server.byWechatUser(user);
            if (other != null && other != call.account) {
                call.reply(8888, "该微信已绑定其他账号", new JSONObject().put("user", new JSONObject()
                        .put("yid", other.yid).put("_id", other.userId).put("nick_name", other.userName)));
                return;
            }
            int code = other == call.account ? 2 : 1;
            call.account.wechatUser = user;
            call.account.tourist = false;
            call.reply(code, "绑定成功", new JSONObject().put("yid", call.account.yid)
                    .put("user_id", call.account.userId).put("nickname", call.account.userName));
        });

        server.route("/behaviors/info", call -> {
            StubServer.Account a = call.account;
            if (a == null) {
                call.reply(-1, "请先登录", null);
                return;
            }
            JSONObject profile = server.catalog.getJSONObject("profile");
            call.ok(new JSONObject()
                    .put("is_vip", a.vip).put("lifetime_vip", a.vip && a.lifetime)
                    .put("vip_expire_date", a.vipExpireDate)
                    .put("novice_show_pay_page", profile.getInt("novice_show_pay_page"))
                    .put("pay_show", profile.getString("pay_show")).put("show_gpt4", profile.getInt("show_gpt4"))
                    .put("surplus_free_count", a.freeCount).put("surplus_video_count", a.videoCount)
                    .put("video_free_count", profile.getInt("video_free_count"))
                    .put("active_chat_time", profile.getInt("active_chat_time"))
                    .put("toast_flag", 1).put("reco_switch", a.recoSwitch)
                    .put("is_tourist", a.tourist).put("nickname", a.userName).put("headimgurl", "")
                    .put("gender", "").put("tabs_conf", server.catalog.getJSONObject("tabs_conf")));
        });
    }

    /**
     * The WeChat user is read from the code's own text, as the part before its last dot
     * ("wx_user.1a2b" gives "wx_user"), whereas in WeChat's sign-in the server exchanges the code
     * with WeChat's server to learn the user's id.
     */
    private static String wechatUser(String code) {
        int dot = code.lastIndexOf('.');
        return dot > 0 ? code.substring(0, dot) : code;
    }
}
