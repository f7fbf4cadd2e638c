package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Membership: the plans of the catalogue, each user's orders (newest first), and the payment
 * services' confirmation, the only thing that marks an order paid and its user a member.
 */
class MemberRoutes {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) throws Exception {
        JSONObject recharge = server.catalog.getJSONObject("recharge");

        // The offer of the page ends preferential_seconds from now (epoch seconds).
        server.route("/behaviors/recharge_info", call -> call.ok(new JSONObject()
                .put("recharge_info", recharge.getJSONArray("recharge_info"))
                .put("comment_info", recharge.getJSONArray("comment_info"))
                .put("preferential_time", System.currentTimeMillis() / 1000 + recharge.getLong("preferential_seconds"))));

        // A new unpaid order (status 1) of the plan, with the order string its channel pays with.
        server.route("/recharge/prepayment", call -> {
            if (call.account == null) {
                call.reply(-2, "请先登录", null);
                return;
            }
            JSONObject plan = plan(recharge, call.business.optString("recharge_id"));
            String channel = call.business.optString("channel");
            if (plan == null) {
                call.reply(0, "订单信息有误", null);
                return;
            }
            String id = "DD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%04d", SEQ.incrementAndGet() % 10000);
            String amount = plan.getString("price_pay");
            JSONObject order = new JSONObject().put("_id", id).put("subject", plan.getString("label"))
                    .put("status", 1).put("create_time", LocalDateTime.now().format(TIME)).put("finish_time", "")
                    .put("type", plan.getInt("type")).put("lifetime_vip", plan.getInt("type") == 1 ? 1 : 0)
                    .put("vip_begin_data", "").put("vip_end_data", "")
                    .put("price_show", plan.getString("price_show")).put("amount", amount)
                    .put("price_preferential", new BigDecimal(plan.getString("price_show")).subtract(new BigDecimal(amount)).toPlainString())
                    .put("channel", channel);
            if (channel.equals("wechat")) {
                String prepayId = "wx" + id;
                order.put("prepay_id", prepayId).put("order_str", new JSONObject().put("prepayid", prepayId).toString());
            } else {
                order.put("order_str", "out_trade_no=" + id);
            }
            orders(call.account).add(0, order);
            call.ok(new JSONObject().put("order_str", order.getString("order_str")));
        });

        server.route("/recharge/payment_records", call -> {
            if (call.account == null) {
                call.reply(-2, "请先登录", null);
                return;
            }
            call.ok(new JSONObject().put("payment_list", new JSONArray(orders(call.account))));
        });

        // What a payment service sends when the user has paid: Alipay names the order
        // (out_trade_no), WeChat the prepay id it was given.
        server.route("/recharge/pay_notify", call -> {
            boolean wechat = call.business.optString("channel").equals("wechat");
            String ref = call.business.optString(wechat ? "prepay_id" : "out_trade_no");
            for (StubServer.Account account : server.accounts.values()) {
                for (JSONObject order : orders(account)) {
                    if (ref.equals(order.optString(wechat ? "prepay_id" : "_id"))) {
                        paid(account, order);
                        call.ok(null);
                        return;
                    }
                }
            }
            call.reply(0, "订单不存在", null);
        });
    }

    private static JSONObject plan(JSONObject recharge, String key) throws Exception {
        JSONArray plans = recharge.getJSONArray("recharge_info");
        for (int i = 0; i < plans.length(); i++) {
            if (plans.getJSONObject(i).getString("key").equals(key)) {
                return plans.getJSONObject(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> orders(StubServer.Account account) {
        return (List<JSONObject>) account.data.computeIfAbsent("orders", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Marks the order paid once, and makes its user a member: for life, or the plan's span on. */
    private static void paid(StubServer.Account account, JSONObject order) throws Exception {
        synchronized (account) {
            if (order.getInt("status") != 1) {
                return;
            }
            LocalDate today = LocalDate.now();
            order.put("status", 5).put("finish_time", LocalDateTime.now().format(TIME));
            account.vip = true;
            int type = order.getInt("type");
            if (type == 1) {
                account.lifetime = true;
                order.put("vip_begin_data", today.toString());
                return;
            }
            LocalDate begin = account.vipExpireDate.isEmpty() ? today : LocalDate.parse(account.vipExpireDate);
            if (begin.isBefore(today)) {
                begin = today;
            }
            LocalDate end = type == 2 ? begin.plusYears(1) : type == 3 ? begin.plusMonths(3)
                    : type == 4 ? begin.plusMonths(1) : begin.plusWeeks(1);
            account.vipExpireDate = end.toString();
            order.put("vip_begin_data", begin.toString()).put("vip_end_data", end.toString());
        }
    }
}
