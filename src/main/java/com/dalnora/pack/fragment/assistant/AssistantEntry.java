/*
 * Maps the assistant page response into nested holders: data holds three lists, one of assistant
 * cards and two of friend-setup steps. The boys and girls steps share one type, because the girls
 * class only extends the boys class. Every class exposes getters only, so the values are whatever
 * the parser wrote into the fields. The card class is Serializable so a single card can be passed
 * on, while the step classes are not.
 */
package com.dalnora.pack.fragment.assistant;

import java.io.Serializable;
import java.util.List;

/**
 * Response of behaviors/assistant_page: the assistant cards and the option lists of the two AI
 * friend genders.
 */
public class AssistantEntry {

    /**
     * No initializer, so this is null if the response has no data object. Callers must check it
     * before reading the lists.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The three lists have no initializers either, so a list the parser does not fill is null,
         * not empty.
         */
        private List<AssistantInfoDTO> assistant_info;
        private List<AiGirlsInfoDTO> ai_girls_info;
        private List<AiBoysInfoDTO> ai_boys_info;

        public List<AssistantInfoDTO> getAssistant_info() {
            return assistant_info;
        }

        public List<AiGirlsInfoDTO> getAi_girls_info() {
            return ai_girls_info;
        }

        public List<AiBoysInfoDTO> getAi_boys_info() {
            return ai_boys_info;
        }

        /**
         * One assistant card; type 1 is the AI friend card. Serializable because it travels as the
         * "bean" extra.
         */
        public static class AssistantInfoDTO implements Serializable {
            private String prompt_id;
            private String question;
            private String answer;
            private String category;
            private String imag;
            private String bubble;
            private String button;
            /**
             * An int defaults to 0 when the response omits it, and 0 is not the friend card type.
             */
            private int type;

            public String getPrompt_id() {
                return prompt_id;
            }

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }

            public String getCategory() {
                return category;
            }

            public String getImag() {
                return imag;
            }

            public String getBubble() {
                return bubble;
            }

            public String getButton() {
                return button;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * One step of the friend setup: two titles and the options to pick from.
         */
        public static class AiBoysInfoDTO {
            private String question_1;
            private String question_2;
            /**
             * The option texts for this step, in the order the response lists them. The field is
             * null when the step has no options in the response.
             */
            private List<String> btnArray;

            public String getQuestion_1() {
                return question_1;
            }

            public String getQuestion_2() {
                return question_2;
            }

            public List<String> getBtnArray() {
                return btnArray;
            }
        }

        /**
         * Adds no members: the girls steps have the same two titles and option list as the boys
         * steps. The separate type only keeps the two lists distinct in the response mapping.
         */
        public static class AiGirlsInfoDTO extends AiBoysInfoDTO {
        }
    }
}
