/*
 * Holds a reward response as a Serializable object tree: a top-level status code, an ecp value and
 * a message, plus a DataDTO with balances, rewards and several status flags. The field names are
 * snake case and carry no name annotations, so any mapping by field name relies on these names
 * exactly as spelled. One getter and setter pair is named differently from the field it reaches,
 * which matters to any tool that matches properties by accessor name rather than by field name.
 * Numeric fields are primitives, so an unset value reads as 0 or 0.0, never null.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object tree be passed through Java serialization, and
 * every nested class also implements it, so serializing the tree does not fail on a nested type.
 */
public class DoubleRewardEntry implements Serializable {

    /**
     * The code defaults to 0 when no value is set, so an unset code reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private DataDTO data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getEcp() {
        return ecp;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups the payload fields, all of them primitives or strings except scroll_msg.
     */
    public static class DataDTO implements Serializable {
        /**
         * The amounts are doubles, so readers get binary floating-point values, and adding or
         * comparing them can show rounding effects.
         */
        private double cash_balance;
        private double cash_reward;
        private double coin_reward;
        private int extract_status;
        private double gold_coin_balance;
        /**
         * A string, unlike the integer status fields, so it is kept as received.
         */
        private String level_pop;
        private ScrollMsgDTO scroll_msg;
        private int task_status;
        private int user_level;

        private int force_status;

        private String extra_cash_reward;
        /**
         * The field is named level_low, but it is only reached through getBottom_level_pop and
         * setBottom_level_pop.
         */
        private String level_low;

        private int novice_extract;

        public int getForce_status() {
            return force_status;
        }

        public void setForce_status(int force_status) {
            this.force_status = force_status;
        }

        public String getExtra_cash_reward() {
            return extra_cash_reward;
        }

        public void setExtra_cash_reward(String extra_cash_reward) {
            this.extra_cash_reward = extra_cash_reward;
        }

        /**
         * Returns the level_low field. A mapper that works by field name uses the key level_low,
         * while one that works by accessor name sees bottom_level_pop.
         */
        public String getBottom_level_pop() {
            return level_low;
        }

        /**
         * Writes into level_low, so this value and getBottom_level_pop always refer to the same
         * field.
         */
        public void setBottom_level_pop(String bottom_level_pop) {
            this.level_low = bottom_level_pop;
        }

        public int getNovice_extract() {
            return novice_extract;
        }

        public void setNovice_extract(int novice_extract) {
            this.novice_extract = novice_extract;
        }

        public double getCash_balance() {
            return cash_balance;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public double getCash_reward() {
            return cash_reward;
        }

        public void setCash_reward(double cash_reward) {
            this.cash_reward = cash_reward;
        }

        public double getCoin_reward() {
            return coin_reward;
        }

        public void setCoin_reward(double coin_reward) {
            this.coin_reward = coin_reward;
        }

        public int getExtract_status() {
            return extract_status;
        }

        public void setExtract_status(int extract_status) {
            this.extract_status = extract_status;
        }

        public double getGold_coin_balance() {
            return gold_coin_balance;
        }

        public void setGold_coin_balance(double gold_coin_balance) {
            this.gold_coin_balance = gold_coin_balance;
        }

        public String getLevel_pop() {
            return level_pop;
        }

        public void setLevel_pop(String level_pop) {
            this.level_pop = level_pop;
        }

        public ScrollMsgDTO getScroll_msg() {
            return scroll_msg;
        }

        public void setScroll_msg(ScrollMsgDTO scroll_msg) {
            this.scroll_msg = scroll_msg;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        /**
         * Declares no fields, so when an object is built by mapping fields, everything under
         * scroll_msg is dropped, and at most an empty instance is kept.
         */
        public static class ScrollMsgDTO implements Serializable {

        }
    }
}
