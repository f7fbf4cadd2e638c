package server;

/** The stand-in server's answers for the mine and settings pages. */
class MineRoutes {

    static void register(StubServer server) {
        // The switch is kept in the profile: behaviors/info answers it as reco_switch.
        server.route("/behaviors/reco_switch", call -> {
            if (call.account == null) {
                call.reply(-1, "请先登录", null);
                return;
            }
            call.account.recoSwitch = Integer.parseInt(call.business.getString("reco_switch"));
            call.ok(null);
        });
    }
}
