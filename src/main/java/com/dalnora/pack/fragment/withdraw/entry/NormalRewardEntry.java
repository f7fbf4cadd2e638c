/*
 * Describes a reward reply as Gson reads it. At the top level there is a code, an ecp value and a
 * message. Inside is a data object with cash and coin balances and rewards, extraction, force and
 * task statuses, level pop texts, the user level and one scroll message. Keys come from
 * @SerializedName where present and from the field name otherwise, so gold_coin_balance,
 * coin_reward and extra_cash_reward must match the JSON keys exactly.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NormalRewardEntry implements Serializable {

    /**
     * A boxed Integer, so an absent code reads as null rather than 0, and unboxing it would then
     * throw NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("ecp")
    private Integer ecp;
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Integer getEcp() {
        return ecp;
    }

    public void setEcp(Integer ecp) {
        this.ecp = ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nested types must also be Serializable, or serializing the outer object would throw
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable{
        /**
         * Primitive doubles read as 0.0 when their key is missing, unlike the Integer fields here,
         * which read as null.
         */
        @SerializedName("cash_balance")
        private double cashBalance;
        @SerializedName("cash_reward")
        private double cashReward;
        /**
         * Has no annotation, so the JSON key is the field name itself, and it is kept as a string
         * while the other cash values are doubles.
         */
        private String extra_cash_reward;
        @SerializedName("extract_status")
        private Integer extractStatus;
        @SerializedName("force_status")
        private Integer forceStatus;
        @SerializedName("level_pop")
        private String levelPop;
        /**
         * Read from the JSON key level_low, but exposed through getBottomLevelPop and
         * setBottomLevelPop rather than accessors named after the field.
         */
        @SerializedName("level_low")
        private String level_low;
        @SerializedName("scroll_msg")
        private ScrollMsgDTO scrollMsg;
        @SerializedName("task_status")
        private Integer taskStatus;
        @SerializedName("user_level")
        private Integer userLevel;

        private double gold_coin_balance;
        private double coin_reward;

        public String getExtra_cash_reward() {
            return extra_cash_reward;
        }

        public void setExtra_cash_reward(String extra_cash_reward) {
            this.extra_cash_reward = extra_cash_reward;
        }

        public double getCashBalance() {
            return cashBalance;
        }

        public void setCashBalance(double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public double getCashReward() {
            return cashReward;
        }

        public void setCashReward(double cashReward) {
            this.cashReward = cashReward;
        }

        public double getCoin_reward() {
            return coin_reward;
        }

        /**
         * Takes an int and widens it into the double field, so a fractional coin reward can only
         * come from parsing.
         */
        public void setCoin_reward(int coin_reward) {
            this.coin_reward = coin_reward;
        }

        public Integer getExtractStatus() {
            return extractStatus;
        }

        public void setExtractStatus(Integer extractStatus) {
            this.extractStatus = extractStatus;
        }

        public Integer getForceStatus() {
            return forceStatus;
        }

        public void setForceStatus(Integer forceStatus) {
            this.forceStatus = forceStatus;
        }

        public String getLevelPop() {
            return levelPop;
        }

        public void setLevelPop(String levelPop) {
            this.levelPop = levelPop;
        }

        public String getBottomLevelPop() {
            return level_low;
        }

        public void setBottomLevelPop(String level_low) {
            this.level_low = level_low;
        }

        public ScrollMsgDTO getScrollMsg() {
            return scrollMsg;
        }

        public void setScrollMsg(ScrollMsgDTO scrollMsg) {
            this.scrollMsg = scrollMsg;
        }

        public Integer getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(Integer taskStatus) {
            this.taskStatus = taskStatus;
        }

        public Integer getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(Integer userLevel) {
            this.userLevel = userLevel;
        }

        public double getGold_coin_balance() {
            return gold_coin_balance;
        }

        public void setGold_coin_balance(double gold_coin_balance) {
            this.gold_coin_balance = gold_coin_balance;
        }
    }

    /**
     * Carries head, money and name as plain strings. MessageEvent holds one of these to pass it
     * along with an event code.
     */
    public static class ScrollMsgDTO implements Serializable{

        private String head;
        private String money;
        private String name;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
