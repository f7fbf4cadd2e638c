/*
 * Maps the behaviors/info response down to the list of example questions. Each one carries a
 * category, a question and an answer. Only getters exist, and nothing is initialized, so any level
 * the response lacks reads as null.
 */
package com.dalnora.pack.fragment.chat;

import java.util.List;

/**
 * Response of behaviors/info as far as the chat header reads it: the example questions under
 * data.tabs_conf.chat.
 */
public class PublicTabsEntry {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private TabsConfDTO tabs_conf;

        public TabsConfDTO getTabs_conf() {
            return tabs_conf;
        }

        public static class TabsConfDTO {
            /**
             * Null when the response has no chat entry under tabs_conf. The order is the order the
             * response gives.
             */
            private List<ChatDTO> chat;

            public List<ChatDTO> getChat() {
                return chat;
            }

            public static class ChatDTO {
                private String category;
                private String question;
                private String answer;

                public String getCategory() {
                    return category;
                }

                public String getQuestion() {
                    return question;
                }

                public String getAnswer() {
                    return answer;
                }
            }
        }
    }
}
