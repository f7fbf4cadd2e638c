/*
 * Plain data holder for a result with code, ecp and message around a DataDTO whose info list holds
 * one InfoDTO per form row. CreateDetailAdapter renders each InfoDTO by its type and writes the
 * user's answer into that object's choiceTxt. Every class here implements Serializable, so the
 * whole tree can be passed where Serializable is required.
 */
package com.dalnora.pack.fragment.create;

import java.io.Serializable;
import java.util.List;

public class CreateDetailBean implements Serializable {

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

    public static class DataDTO implements Serializable {
        private List<InfoDTO> info;

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }


        public static class InfoDTO implements Serializable {

            private int if_num;
            /**
             * Maximum character count for the text box; it sets the LengthFilter and the counter's
             * limit.
             */
            private int wordnum_up;
            /**
             * A value of 1 switches the text box to digits; any other value gives multi-line text.
             */
            private int keyboard;
            /**
             * Hint for the custom text box in single- and multiple-choice rows.
             */
            private String custom;
            private int key;
            /**
             * Holds a number as text, the 1-based index of the preselected option; it is read with
             * Integer.parseInt.
             */
            private String last_2;
            private String last_3;
            /**
             * A value of 1 shows the required marker on the row.
             */
            private int required;
            private String title_3;
            /**
             * Picks the row layout: 1 free text, 2 single choice, any other value multiple choice.
             */
            private int type;
            /**
             * In choice rows a JSON array of option labels; in free-text rows the box hint.
             */
            private String btnArray;
            /**
             * choiceTxt is filled in on the client as the user answers. It holds the typed text or
             * the selected labels joined with "、", and it is not part of the field definition. A
             * row not answered yet holds "", which the submit checks read as empty.
             */
            private String choiceTxt = "";

            public int getIf_num() {
                return if_num;
            }

            public void setIf_num(int if_num) {
                this.if_num = if_num;
            }

            public int getWordnum_up() {
                return wordnum_up;
            }

            public void setWordnum_up(int wordnum_up) {
                this.wordnum_up = wordnum_up;
            }

            public int getKeyboard() {
                return keyboard;
            }

            public void setKeyboard(int keyboard) {
                this.keyboard = keyboard;
            }

            public String getChoiceTxt() {
                return choiceTxt;
            }

            public void setChoiceTxt(String choiceTxt) {
                this.choiceTxt = choiceTxt;
            }

            public String getCustom() {
                return custom;
            }

            public void setCustom(String custom) {
                this.custom = custom;
            }

            public String getBtnArray() {
                return btnArray;
            }

            public void setBtnArray(String btnArray) {
                this.btnArray = btnArray;
            }

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getLast_2() {
                return last_2;
            }

            public void setLast_2(String last_2) {
                this.last_2 = last_2;
            }

            public String getLast_3() {
                return last_3;
            }

            public void setLast_3(String last_3) {
                this.last_3 = last_3;
            }

            public int getRequired() {
                return required;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            public String getTitle_3() {
                return title_3;
            }

            public void setTitle_3(String title_3) {
                this.title_3 = title_3;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
