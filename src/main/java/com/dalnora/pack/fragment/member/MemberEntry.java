/*
 * Holds the parsed membership offer: a list of plans, the time the discount ends and a list of
 * user comments, each reached through getData().
 */
package com.dalnora.pack.fragment.member;

import java.util.List;

/**
 * Response of behaviors/recharge_info: the plans, the offer's end time (epoch seconds) and the
 * user comments.
 */
public class MemberEntry {

    /**
     * This is null if the response carries no data object, and every list is reached through it.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RechargeInfoDTO> recharge_info;
        /**
         * A long, since epoch-second values leave the int range after 2038; it reads 0 when the
         * field is absent.
         */
        private long preferential_time;
        private List<CommentInfoDTO> comment_info;

        public List<RechargeInfoDTO> getRecharge_info() {
            return recharge_info;
        }

        public long getPreferential_time() {
            return preferential_time;
        }

        public List<CommentInfoDTO> getComment_info() {
            return comment_info;
        }

        /**
         * One plan. Prices are text. type: 1 lifetime, 2 year, 3 quarter, 4 month, 5 week. select
         * is the local pick.
         */
        public static class RechargeInfoDTO {
            private String key;
            private String label;
            private String description;
            /**
             * price_pay, price_show and price_day are strings, so any arithmetic or comparison on
             * them needs parsing first.
             */
            private String price_pay;
            private String price_show;
            private String price_day;
            private String reduce;
            private int type;
            /**
             * The only field with a setter, so it is the one value callers change after parsing;
             * the rest stay as received.
             */
            private boolean select;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice_pay() {
                return price_pay;
            }

            public String getPrice_show() {
                return price_show;
            }

            public String getPrice_day() {
                return price_day;
            }

            public String getReduce() {
                return reduce;
            }

            public int getType() {
                return type;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        public static class CommentInfoDTO {
            /**
             * user_info gives the commenter's avatar (head) and name, and comment gives the text;
             * either is null if the server leaves it out.
             */
            private UserInfoDTO user_info;
            private CommentDTO comment;

            public UserInfoDTO getUser_info() {
                return user_info;
            }

            public CommentDTO getComment() {
                return comment;
            }

            public static class UserInfoDTO {
                private String head;
                private String name;

                public String getHead() {
                    return head;
                }

                public String getName() {
                    return name;
                }
            }

            public static class CommentDTO {
                private String description;

                public String getDescription() {
                    return description;
                }
            }
        }
    }
}
