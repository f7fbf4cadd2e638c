package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's AI conversations: behaviors/chat_stream for every page, dispatched on
 * page_type, and the assistant page's catalogue. A reply is a plain stand-in built from the
 * request, streamed as AIChatBean events in several pieces.
 */
class ChatRoutes {
    private static final int PIECE = 4;

    static void register(StubServer server) {
        server.route("/behaviors/assistant_page", call -> call.ok(server.catalog.getJSONObject("assistant_page")));

        server.route("/behaviors/chat_stream", call -> {
            switch (call.business.optString("page_type")) {
                case "chat":
                case "assistant":
                    chat(server, call);
                    break;
                case "creation":
                    CreateRoutes.stream(call);
                    break;
                case "study":
                    StudyRoutes.stream(call);
                    break;
            }
        });
    }

    /**
     * Starts the stream, or ends it at once with -2 when the request names no account, or -3 when
     * a non-member has no free chat left; null then.
     */
    static OutputStream allowed(StubServer.Call call) throws Exception {
        OutputStream out = call.stream();
        if (call.account == null) {
            call.event(out, new JSONObject().put("code", -2).put("msg", "请先登录"));
            return null;
        }
        if (!call.account.vip && call.account.freeCount <= 0) {
            call.event(out, new JSONObject().put("code", -3).put("msg", "免费次数已用完"));
            return null;
        }
        return out;
    }

    /**
     * The home chat and the assistants' chats: a message with a blocked word gets the refusal
     * that replaces the reply (code 0); otherwise a reply naming the message and the turn of the
     * session.
     */
    private static void chat(StubServer server, StubServer.Call call) throws Exception {
        OutputStream out = allowed(call);
        if (out == null) {
            return;
        }
        JSONObject request = call.business;
        JSONArray msgs = request.getJSONArray("msgs");
        String msg = msgs.length() == 0 ? "" : msgs.getString(msgs.length() - 1);
        JSONObject chat = server.catalog.getJSONObject("chat");
        JSONArray blocked = chat.getJSONArray("blocked_words");
        for (int i = 0; i < blocked.length(); i++) {
            if (msg.contains(blocked.getString(i))) {
                call.event(out, new JSONObject().put("code", 0).put("msg", chat.getString("blocked_reply")));
                return;
            }
        }
        // A user's message spends a free chat; the AI speaking first does not.
        StubServer.Account account = call.account;
        if (!account.vip && !msg.isEmpty()) {
            account.freeCount--;
        }
        // A session the account does not have starts a new one; turns are counted per session.
        Map<String, Integer> sessions = sessions(account);
        String sessionId = request.optString("session_id");
        if (!sessions.containsKey(sessionId)) {
            sessionId = "s_" + account.userId + "_" + Long.toHexString(System.nanoTime());
        }
        int turn = sessions.merge(sessionId, 1, Integer::sum);
        String reply;
        if (request.optString("page_type").equals("assistant")) {
            reply = assistantReply(request, msg, turn);
        } else {
            reply = msg.isEmpty() ? "我们已经聊了" + (turn - 1) + "轮，还想聊点什么吗？"
                    : "你说的是“" + msg + "”，这是我们的第" + turn + "轮对话。";
        }
        stream(call, out, reply, sessionId);
    }

    /** As the assistant of the request's category, or as the friend it sends. */
    private static String assistantReply(JSONObject request, String msg, int turn) throws Exception {
        String friendJson = request.optString("friend");
        String speaker = "【" + request.optString("category") + "】";
        if (!friendJson.isEmpty()) {
            JSONObject friend = new JSONObject(friendJson);
            speaker = "我是你的" + friend.optString("relationship") + friend.optString("nick_name")
                    + "（" + friend.optString("character") + "），";
        }
        return msg.isEmpty() ? speaker + "来找你聊天了，这是第" + turn + "轮。"
                : speaker + "关于“" + msg + "”，这是第" + turn + "轮的回答。";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> sessions(StubServer.Account account) {
        return (Map<String, Integer>) account.data.computeIfAbsent("chat_sessions", k -> new ConcurrentHashMap<String, Integer>());
    }

    /**
     * Streams text in pieces (code 1), 20 ms apart, then the end of the message (code 2); the
     * stream then closes. A test that sets the system property stub.stream.pause (ms) paces the
     * pieces and the end that far apart.
     */
    static void stream(StubServer.Call call, OutputStream out, String text, String sessionId) throws Exception {
        long pause = Long.getLong("stub.stream.pause", 0);
        for (int i = 0; i < text.length(); i += PIECE) {
            if (i > 0) {
                Thread.sleep(pause > 0 ? pause : 20);
            }
            call.event(out, new JSONObject().put("code", 1).put("session_id", sessionId)
                    .put("msg", text.substring(i, Math.min(text.length(), i + PIECE))));
        }
        Thread.sleep(pause);
        call.event(out, new JSONObject().put("code", 2).put("msg", "").put("session_id", sessionId));
    }
}
