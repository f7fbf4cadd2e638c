package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The create tab's answers: the creation kinds, their forms and examples (catalog "creation"), the
 * streamed creation, and each user's saved creations (Account.data "creations", newest first).
 */
class CreateRoutes {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    static void register(StubServer server) throws Exception {
        JSONObject creation = server.catalog.getJSONObject("creation");
        // type 1: the kinds; type 2: the form of kind "key".
        server.route("/behaviors/creation_tab", call -> {
            if (call.business.optInt("type") == 1) {
                call.ok(new JSONObject().put("info", creation.getJSONArray("kinds")));
            } else {
                form(call, creation);
            }
        });
        // type 2: the form of kind "key"; type 3: its example text.
        server.route("/behaviors/creation_page", call -> {
            if (call.business.optInt("type") == 3) {
                String example = creation.getJSONObject("examples").optString(call.business.optString("key"), null);
                if (example == null) {
                    call.reply(0, "暂无示例", null);
                } else {
                    call.ok(new JSONObject().put("info", new JSONObject().put("result", example)));
                }
            } else {
                form(call, creation);
            }
        });
        server.route("/behaviors/creation_info", call -> {
            if (call.account == null) {
                call.reply(-1, "请先登录", null);
                return;
            }
            List<JSONObject> list = creations(call.account);
            synchronized (list) {
                call.ok(new JSONObject().put("creation_list", new JSONArray(list)));
            }
        });
        server.route("/behaviors/del_creation", call -> {
            if (call.account == null) {
                call.reply(-1, "请先登录", null);
                return;
            }
            JSONArray ids = call.business.getJSONArray("creation_ids");
            Set<String> gone = new HashSet<>();
            for (int i = 0; i < ids.length(); i++) {
                gone.add(ids.getString(i));
            }
            List<JSONObject> list = creations(call.account);
            synchronized (list) {
                list.removeIf(c -> gone.contains(c.optString("_id")));
            }
            call.ok(null);
        });
    }

    private static void form(StubServer.Call call, JSONObject creation) throws Exception {
        JSONArray rows = creation.getJSONObject("forms").optJSONArray(call.business.optString("key"));
        if (rows == null) {
            call.reply(0, "没有这个创作类型", null);
        } else {
            call.ok(new JSONObject().put("info", rows));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> creations(StubServer.Account account) {
        return (List<JSONObject>) account.data.computeIfAbsent("creations", k -> new ArrayList<JSONObject>());
    }

    /**
     * page_type "creation" of chat_stream: writes a text built from the kind (category) and the
     * filled-in tags (msgs), a few characters an event, and saves it as the user's creation. No
     * account: login needed (-2); a non-member with no free uses left: -3.
     */
    static void stream(StubServer.Call call) throws Exception {
        OutputStream out = ChatRoutes.allowed(call);
        if (out == null) {
            return;
        }
        StubServer.Account account = call.account;
        String role = call.business.optString("category");
        StringBuilder text = new StringBuilder("《").append(role).append("》\n");
        JSONArray msgs = call.business.getJSONArray("msgs");
        for (int i = 0; i < msgs.length(); i++) {
            text.append(i + 1).append(". ").append(msgs.getString(i)).append("\n");
        }
        text.append("以上是按你填写的内容写成的").append(role).append("。");
        ChatRoutes.stream(call, out, text.toString(), "");
        if (!account.vip) {
            account.freeCount--;
        }
        List<JSONObject> list = creations(account);
        synchronized (list) {
            list.add(0, new JSONObject().put("_id", "creation_" + NEXT_ID.getAndIncrement()).put("role", role)
                    .put("content", text.toString())
                    .put("data", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
        }
    }
}
