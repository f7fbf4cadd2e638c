/*
 * Holds the study-page response as filled by Gson: a status code, a message and a list of option
 * sections, each with a title and its options. An option's from_id links it to the id of an option
 * in the section before, and the picker uses that link to filter middle sections. isChoice is
 * screen state that the picker sets to mark the chosen option in each list.
 */
package com.dalnora.pack.fragment.study;

import java.io.Serializable;
import java.util.List;

public class CreateStudyBean implements Serializable {

    /**
     * The picker treats only 1 as success, and it reads the code from the raw JSON before this
     * class is filled.
     */
    private int code;
    private String message;
    private DataDTO data;
    private int ecp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public static class DataDTO implements Serializable {
        /**
         * Sections in display order; a null or empty list means no sections are shown.
         */
        private List<CustomizedInfoDTO> customized_info;

        public List<CustomizedInfoDTO> getCustomized_info() {
            return customized_info;
        }

        public void setCustomized_info(List<CustomizedInfoDTO> customized_info) {
            this.customized_info = customized_info;
        }

        public static class CustomizedInfoDTO implements Serializable {

            private String title;
            /**
             * Options in grid order. The positions in this list are what the picker stores per
             * section.
             */
            private List<SubTitleDTO> sub_title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<SubTitleDTO> getSub_title() {
                return sub_title;
            }

            public void setSub_title(List<SubTitleDTO> sub_title) {
                this.sub_title = sub_title;
            }

            public static class SubTitleDTO implements Serializable {

                private String title;
                /**
                 * Compared with the from_id of options in the next section when that section is
                 * filtered.
                 */
                private int id;
                /**
                 * The id of the option in the section before that this option belongs under. It
                 * has no effect for the first and last sections, which are shown unfiltered.
                 */
                private int from_id;
                private boolean isChoice;

                public boolean isChoice() {
                    return isChoice;
                }

                public void setChoice(boolean choice) {
                    isChoice = choice;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getFrom_id() {
                    return from_id;
                }

                public void setFrom_id(int from_id) {
                    this.from_id = from_id;
                }
            }
        }
    }
}
