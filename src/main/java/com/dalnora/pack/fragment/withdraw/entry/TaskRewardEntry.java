/*
 * Describes a task reward reply with a code, an ecp value and a message at the top level. Its data
 * object holds level cash balance and reward, level pop texts, a task status and a list of
 * strings. There are no @SerializedName annotations, so the JSON keys must be spelled exactly like
 * the fields.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;
import java.util.List;

public class TaskRewardEntry implements Serializable {

    /**
     * Primitive ints, so a missing code or ecp reads as 0 rather than null, unlike
     * NormalRewardEntry, which uses Integer.
     */
    private int code;
    private DataDTO data;
    private int ecp;
    private String message;

    public static class DataDTO implements Serializable {

        /**
         * The level cash amounts are strings here, whereas NormalRewardEntry keeps its cash values
         * as doubles.
         */
        private String level_cash_balance;
        private String level_cash_reward;
        private String level_pop;
        private int task_status;
        private String level_low;


        /**
         * Stays null until set, so code that iterates it needs a null check.
         */
        private List<String> ex_level_tast_list;

        public List<String> getEx_level_tast_list() {
            return ex_level_tast_list;
        }

        public void setEx_level_tast_list(List<String> ex_level_tast_list) {
            this.ex_level_tast_list = ex_level_tast_list;
        }

        public String getLevel_cash_balance() {
            return level_cash_balance;
        }

        public void setLevel_cash_balance(String level_cash_balance) {
            this.level_cash_balance = level_cash_balance;
        }

        public String getLevel_cash_reward() {
            return level_cash_reward;
        }

        public void setLevel_cash_reward(String level_cash_reward) {
            this.level_cash_reward = level_cash_reward;
        }

        public String getLevel_pop() {
            return level_pop;
        }

        public void setLevel_pop(String level_pop) {
            this.level_pop = level_pop;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        /**
         * Returns level_low under a different name, mirroring getBottomLevelPop in
         * NormalRewardEntry.
         */
        public String getBottom_level_pop() {
            return level_low;
        }

        public void setBottom_level_pop(String level_low) {
            this.level_low = level_low;
        }
    }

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
}
