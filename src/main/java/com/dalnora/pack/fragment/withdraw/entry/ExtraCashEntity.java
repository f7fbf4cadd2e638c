/*
 * Models a cash withdrawal response as Serializable objects: a status code, an ecp value and a
 * message, plus a DataDTO with the balance, rate and rule text, a list of config entries and the
 * list of withdrawal options. CashingInfoAdapter binds each ExtractListDTO in extract_list as one
 * selectable cell, reading its amount string, lock status and login day count. The fields have no
 * name annotations and use snake case. Primitive fields read as 0 when unset, while lists and
 * strings stay null and need null checks before use.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;
import java.util.List;

public class ExtraCashEntity implements Serializable {

    /**
     * Unset primitives read as 0, so a missing code and a code of 0 look the same.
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
     * The payload: a numeric balance and withdrawal amount, text for the rate, rule and level, and
     * two lists.
     */
    public static class DataDTO implements Serializable {

        private double cash_balance;
        /**
         * A double here, while the per-option extract_cash in ExtractListDTO is a String.
         */
        private double extract_cash;
        /**
         * A String in this entity, unlike the Integer extractRate in ExtraGoldEntity, so the two
         * responses are not interchangeable.
         */
        private String extract_rate;
        private String extract_rule;
        private String level;
        /**
         * The list may be null when no value is set, so callers must check it before iterating.
         */
        private List<ExtractConfDTO> extract_conf;
        /**
         * Passed to CashingInfoAdapter, which handles a null list by showing no items.
         */
        private List<ExtractListDTO> extract_list;
        private int novice_extract;

        /**
         * Returns the stored list itself, so changes made through it are seen by anyone holding
         * the same reference, including an adapter built from it.
         */
        public List<ExtractListDTO> getExtract_list() {
            return extract_list;
        }

        public void setExtract_list(List<ExtractListDTO> extract_list) {
            this.extract_list = extract_list;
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

        public double getExtract_cash() {
            return extract_cash;
        }

        public void setExtract_cash(double extract_cash) {
            this.extract_cash = extract_cash;
        }

        public List<ExtractConfDTO> getExtract_conf() {
            return extract_conf;
        }

        public void setExtract_conf(List<ExtractConfDTO> extract_conf) {
            this.extract_conf = extract_conf;
        }

        public String getExtract_rate() {
            return extract_rate;
        }

        public void setExtract_rate(String extract_rate) {
            this.extract_rate = extract_rate;
        }

        public String getExtract_rule() {
            return extract_rule;
        }

        public void setExtract_rule(String extract_rule) {
            this.extract_rule = extract_rule;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }


        /**
         * Pairs two description strings per entry, and nothing here parses them.
         */
        public static class ExtractConfDTO implements Serializable{

            private String extract_dec;
            private String level_dec;

            public String getExtract_dec() {
                return extract_dec;
            }

            public void setExtract_dec(String extract_dec) {
                this.extract_dec = extract_dec;
            }

            public String getLevel_dec() {
                return level_dec;
            }

            public void setLevel_dec(String level_dec) {
                this.level_dec = level_dec;
            }
        }

        /**
         * One withdrawal option. CashingInfoAdapter shows extract_cash as the title and uses
         * lock_status and login_day to choose between the locked and unlocked labels.
         */
        public static class ExtractListDTO implements Serializable {

            /**
             * A String, so the adapter puts it into a TextView as is, with no numeric formatting.
             */
            private String extract_cash;
            private String id;
            private String toast;
            //0 提现锁
            //1 提现开锁
            private int lock_status;
            /**
             * The adapter joins this number into the locked label. For example, 7 gives a label
             * that contains the number 7.
             */
            private int login_day;

            public String getToast() {
                return toast;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }

            public String getExtract_cash() {
                return extract_cash;
            }

            public void setExtract_cash(String extract_cash) {
                this.extract_cash = extract_cash;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The adapter shows the lock only when this returns 0, and treats any other value as
             * unlocked.
             */
            public int getLock_status() {
                return lock_status;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public int getLogin_day() {
                return login_day;
            }

            public void setLogin_day(int login_day) {
                this.login_day = login_day;
            }
        }
    }
}
