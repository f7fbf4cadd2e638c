/*
 * Serializable response model with a status code, an ecp value, a message and a data object. The
 * data object wraps a list of info entries, each holding an image string, an integer key, a prompt
 * id, a last value and two titles. Every class is a plain getter/setter holder with no validation,
 * so any reference field may be null when it was never set.
 */
package com.dalnora.pack.fragment.create.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type must also be Serializable. If one were not, serializing the outer object would
 * throw NotSerializableException.
 */
public class CreationStartListResponseVo implements Serializable {

    private int code;
    private DataDTO data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the info list. The List instance itself must also be serializable, as ArrayList is.
     */
    public static class DataDTO implements Serializable {
        /**
         * Stays null if it is never set. Callers should check it before iterating.
         */
        private List<InfoDTO> info;

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public static class InfoDTO implements Serializable {
            private String imag;
            /**
             * A primitive int, so it reads 0 when never set rather than null.
             */
            private int key;
            private String last_1;
            private String prompt_id;
            private String title_1;
            private String title_2;

            public String getImag() {
                return imag;
            }

            public int getKey() {
                return key;
            }

            public String getLast_1() {
                return last_1;
            }

            public String getPrompt_id() {
                return prompt_id;
            }

            public String getTitle_1() {
                return title_1;
            }

            public String getTitle_2() {
                return title_2;
            }

            public void setImag(String imag) {
                this.imag = imag;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setLast_1(String last_1) {
                this.last_1 = last_1;
            }

            public void setPrompt_id(String prompt_id) {
                this.prompt_id = prompt_id;
            }

            public void setTitle_1(String title_1) {
                this.title_1 = title_1;
            }

            public void setTitle_2(String title_2) {
                this.title_2 = title_2;
            }
        }
    }
}
