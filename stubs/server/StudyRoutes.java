package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;

/**
 * The study screens' answers: behaviors/study_page (type 3 the picker's options, type 2 a course's
 * outline, from catalog.json "study") and the AI streams of page_type "study", told apart by the
 * prompt ids of the app's StudyConfig.
 */
class StudyRoutes {

    static void register(StubServer server) {
        server.route("/behaviors/study_page", call -> {
            JSONObject study = server.catalog.getJSONObject("study");
            int type = call.business.optInt("type");
            if (type == 3) {
                call.ok(new JSONObject().put("customized_info", study.getJSONArray("customized_info")));
                return;
            }
            JSONObject course = study.getJSONObject("courses").optJSONObject(call.business.optString("key"));
            if (type != 2 || course == null) {
                call.reply(0, "课程不存在", null);
                return;
            }
            call.ok(new JSONObject().put("course_info", course));
        });
    }

    /**
     * Streams the text the request asks for in pieces (code 1), each line ending a piece, then the
     * end of the message (code 2). A lesson or a book needs a member (-3); an outline asked again
     * comes whole from this user's cache (is_cache 1).
     */
    static void stream(StubServer.Call call) throws Exception {
        String prompt = call.business.optString("prompt_id");
        JSONArray msgs = call.business.optJSONArray("msgs");
        OutputStream out = call.stream();
        boolean paid = prompt.equals("ke_chapter_content") || prompt.equals("book_chapter_content");
        if (call.account == null || (paid && !call.account.vip)) {
            call.event(out, new JSONObject().put("code", call.account == null ? -2 : -3).put("msg", ""));
            return;
        }
        String text = text(prompt, msgs);
        String cacheKey = "study_stream:" + prompt + msgs;
        if (prompt.equals("ke_course_outline") && call.account.data.containsKey(cacheKey)) {
            call.event(out, piece(1, text).put("is_cache", 1));
        } else {
            call.account.data.put(cacheKey, text);
            for (String line : text.split("(?<=\n)")) {
                int half = line.length() / 2;
                for (String part : new String[]{line.substring(0, half), line.substring(half)}) {
                    call.event(out, piece(1, part));
                    Thread.sleep(10);
                }
            }
        }
        call.event(out, piece(2, ""));
    }

    private static JSONObject piece(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("session_id", "").put("is_cache", 0);
    }

    /** The stand-in text: built from the messages (course, section, book or picked options). */
    private static String text(String prompt, JSONArray msgs) {
        String first = value(msgs.optString(0));
        StringBuilder text = new StringBuilder();
        switch (prompt) {
            case "ke_course_outline":
                for (int c = 1; c <= 2; c++) {
                    text.append("（章节）第").append(c).append("章 ").append(first).append('\n');
                    for (int s = 1; s <= 2; s++) {
                        text.append("（小节）").append(first).append(' ').append(c).append('.').append(s).append('\n');
                    }
                }
                break;
            case "ke_chapter_content":
                String section = value(msgs.optString(1));
                text.append("本节学习《").append(first).append("》的「").append(section).append("」。\n")
                        .append("先看「").append(section).append("」讲什么，再想想它在《").append(first).append("》里的用处。");
                break;
            case "book_chapter_content":
                text.append("今天讲的书是《").append(first).append("》。\n")
                        .append("我们从《").append(first).append("》的开头讲起，一路讲到它的结尾。");
                break;
            default:
                StringBuilder picked = new StringBuilder();
                for (int i = 0; i < msgs.length(); i++) {
                    picked.append(i == 0 ? "" : "·").append(value(msgs.optString(i)));
                }
                boolean book = prompt.equals("book_course_title");
                for (int i = 1; i <= 3; i++) {
                    text.append(book ? "《" + picked + "》第" + i + "册" : picked + " 第" + i + "课").append('\n');
                }
        }
        return text.toString().trim();
    }

    /** "课程名称：X" gives X. */
    private static String value(String msg) {
        return msg.substring(msg.indexOf('：') + 1);
    }
}
