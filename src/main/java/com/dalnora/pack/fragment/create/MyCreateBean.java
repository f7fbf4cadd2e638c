package com.dalnora.pack.fragment.create;

import java.io.Serializable;
import java.util.List;

/**
 * Response of behaviors/creation_info: the user's saved creations. choice is the local tick of
 * the manage mode.
 */
public class MyCreateBean {

    /**
     * Field names follow the response's keys.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * This is null when the response has no creation_list.
         */
        private List<CreationListDTO> creation_list;

        public List<CreationListDTO> getCreation_list() {
            return creation_list;
        }

        /**
         * One creation; Serializable because it is handed to the result screen. data is the date
         * text.
         */
        public static class CreationListDTO implements Serializable {
            /**
             * This id is the value delete sends in creation_ids.
             */
            private String _id;
            private String role;
            private String content;
            private String data;
            /**
             * This is not in the response. It stays false until the manage mode sets it, and it
             * travels with the bean into the result screen.
             */
            private boolean choice;

            public String get_id() {
                return _id;
            }

            public String getRole() {
                return role;
            }

            public String getContent() {
                return content;
            }

            public String getData() {
                return data;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }
        }
    }
}
