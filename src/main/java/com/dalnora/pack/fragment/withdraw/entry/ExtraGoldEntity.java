/*
 * Maps a gold withdrawal response with Gson: each @SerializedName annotation ties a snake-case
 * JSON key to a camel-case field. The top level holds a code, an ecp value and a message. DataDTO
 * holds the balances, the rate and rule, a single config object and the list of options that
 * WithDrawGoldCashingInfoAdapter displays. Most fields are boxed types, so a key missing from the
 * JSON leaves them null rather than 0, and code that unboxes them must check for null first.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * * 用户提现相关
 */
public class ExtraGoldEntity implements Serializable {

    /**
     * Being an Integer, this stays null when the key is absent, so comparing it with an int throws
     * NullPointerException on unboxing.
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

    public static class DataDTO implements Serializable {

        /**
         * Both balances are boxed Doubles, null if the keys are missing.
         */
        @SerializedName("cash_balance")
        private Double cashBalance;
        @SerializedName("gold_coin_balance")
        private Double goldCoinBalance;
        /**
         * An Integer here, while the cash entity declares extract_cash as a double, so the two
         * response types parse the same key differently.
         */
        @SerializedName("extract_cash")
        private Integer extractCash;
        /**
         * A single object here, not a list as in ExtraCashEntity, so JSON holding an array under
         * extract_conf would not fit this field.
         */
        @SerializedName("extract_conf")
        private ExtractConfDTO extractConf;
        /**
         * Numeric here, while ExtraCashEntity reads extract_rate as text.
         */
        @SerializedName("extract_rate")
        private Integer extractRate;
        @SerializedName("extract_rule")
        private String extractRule;
        @SerializedName("level")
        private String level;

        @SerializedName("novice_extract")
        private Integer noviceExtract;

        /**
         * WithDrawGoldCashingInfoAdapter binds this list, showing each item's money string and
         * reporting the tapped item.
         */
        @SerializedName("extract_list")
        private List<ExtractListDTO> extractList;

        public Double getCashBalance() {
            return cashBalance;
        }

        public void setCashBalance(Double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public Integer getExtractCash() {
            return extractCash;
        }

        public void setExtractCash(Integer extractCash) {
            this.extractCash = extractCash;
        }

        public ExtractConfDTO getExtractConf() {
            return extractConf;
        }

        public void setExtractConf(ExtractConfDTO extractConf) {
            this.extractConf = extractConf;
        }


        /**
         * Returns the list itself, so an adapter built from it sees any later changes to it, but
         * only after it is notified.
         */
        public List<ExtractListDTO> getExtractList() {
            return extractList;
        }

        public void setExtractList(List<ExtractListDTO> extractList) {
            this.extractList = extractList;
        }

        public Integer getExtractRate() {
            return extractRate;
        }

        public void setExtractRate(Integer extractRate) {
            this.extractRate = extractRate;
        }

        public String getExtractRule() {
            return extractRule;
        }

        public void setExtractRule(String extractRule) {
            this.extractRule = extractRule;
        }


        public Double getGoldCoinBalance() {
            return goldCoinBalance;
        }

        public void setGoldCoinBalance(Double goldCoinBalance) {
            this.goldCoinBalance = goldCoinBalance;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public Integer getNoviceExtract() {
            return noviceExtract;
        }

        public void setNoviceExtract(Integer noviceExtract) {
            this.noviceExtract = noviceExtract;
        }

        /**
         * No fields, so Gson keeps only an empty instance and discards everything inside
         * extract_conf.
         */
        public static class ExtractConfDTO implements Serializable {
        }

        /**
         * One gold withdrawal option. The adapter reads only money, while the other fields are
         * kept for callers that get the item through the click listener.
         */
        public static class ExtractListDTO implements Serializable {

            @SerializedName("id")
            private String id;
            /**
             * A String, so the title shows it exactly as sent.
             */
            @SerializedName("money")
            private String money;
            /**
             * The only primitive among the option's numeric fields, so a missing key reads as 0.0
             * rather than null.
             */
            @SerializedName("progress")
            private double progress;
            /**
             * The key is position, but this value is separate from the adapter's list index, which
             * is what selection and click callbacks use.
             */
            @SerializedName("position")
            private Integer position;
            /**
             * levelTotal, levelTerm and levelNum are separate keys and are not computed from one
             * another here.
             */
            @SerializedName("level_total")
            private Integer levelTotal;
            @SerializedName("level_term")
            private String levelTerm;
            @SerializedName("level_num")
            private Integer levelNum;
            @SerializedName("term")
            private String term;

            /**
             * Boxed, so a missing status is null, and the caller must handle that before unboxing
             * or comparing.
             */
            @SerializedName("status")
            private Integer status;



            public String getLevelTerm() {
                return levelTerm;
            }

            public void setLevelTerm(String levelTerm) {
                this.levelTerm = levelTerm;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }


            public Integer getLevelNum() {
                return levelNum;
            }

            public void setLevelNum(Integer levelNum) {
                this.levelNum = levelNum;
            }

            public Integer getLevelTotal() {
                return levelTotal;
            }

            public void setLevelTotal(Integer levelTotal) {
                this.levelTotal = levelTotal;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public Integer getPosition() {
                return position;
            }

            public void setPosition(Integer position) {
                this.position = position;
            }

            /**
             * Returns a primitive, so callers can use it in arithmetic without a null check.
             */
            public double getProgress() {
                return progress;
            }

            public void setProgress(double progress) {
                this.progress = progress;
            }


            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getTerm() {
                return term;
            }

            public void setTerm(String term) {
                this.term = term;
            }
        }
    }
}
