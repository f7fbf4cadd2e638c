/*
 * Holds the parsed list of payment orders, reached as getData().getPayment_list(), each order a
 * set of fields with getters and no setters.
 */
package com.dalnora.pack.fragment.member;

import java.util.List;

/**
 * Response of recharge/payment_records: the user's orders.
 */
public class PayRecordEntry {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<PaymentListDTO> payment_list;

        public List<PaymentListDTO> getPayment_list() {
            return payment_list;
        }

        /**
         * One order. status: 1 unpaid (can be paid again), 5 done, 8 refunded. order_str is what
         * the pay channel takes (JSON for wechat).
         */
        public static class PaymentListDTO {
            private String _id;
            private String subject;
            /**
             * An int, so a missing status reads as 0, which matches none of the documented states.
             */
            private int status;
            private String create_time;
            private String finish_time;
            /**
             * Kept as an int, so callers compare it with a number rather than test it as a
             * boolean.
             */
            private int lifetime_vip;
            private String vip_begin_data;
            private String vip_end_data;
            /**
             * The price fields and amount are text as sent by the server, and they need parsing
             * before any sum or comparison.
             */
            private String price_show;
            private String price_preferential;
            private String amount;
            private String channel;
            /**
             * Read together with channel, which decides how this string is to be handled.
             */
            private String order_str;

            public String get_id() {
                return _id;
            }

            public String getSubject() {
                return subject;
            }

            public int getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public int getLifetime_vip() {
                return lifetime_vip;
            }

            public String getVip_begin_data() {
                return vip_begin_data;
            }

            public String getVip_end_data() {
                return vip_end_data;
            }

            public String getPrice_show() {
                return price_show;
            }

            public String getPrice_preferential() {
                return price_preferential;
            }

            public String getAmount() {
                return amount;
            }

            public String getChannel() {
                return channel;
            }

            public String getOrder_str() {
                return order_str;
            }
        }
    }
}
