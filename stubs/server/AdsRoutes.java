package server;

import org.json.JSONObject;

/** The stand-in server's ad rewards: a watched video spends a video chance for free chats. */
class AdsRoutes {

    static void register(StubServer server) {
        // Each closed video (business_data: the ad's cpm, unitId, source, isClose, isApp) takes one
        // of the account's video chances and grants the profile's video_free_count free chats.
        server.route("/behaviors/video", call -> {
            StubServer.Account a = call.account;
            if (a == null) {
                call.reply(-1, "请先登录", null);
                return;
            }
            JSONObject counts = null;
            synchronized (a) {
                if (a.videoCount > 0) {
                    a.videoCount--;
                    a.freeCount += server.catalog.getJSONObject("profile").getInt("video_free_count");
                    counts = new JSONObject().put("surplus_free_count", a.freeCount)
                            .put("surplus_video_count", a.videoCount);
                }
            }
            if (counts == null) {
                call.reply(0, "今日观看视频次数已用完", null);
            } else {
                call.ok(counts);
            }
        });
    }
}
