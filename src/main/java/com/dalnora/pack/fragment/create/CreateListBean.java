package com.dalnora.pack.fragment.create;

import java.io.Serializable;
import java.util.List;

/**
 * The create tab's list: sections (data.info) of creation cards (list). A card opens
 * CreateDetailActivity as its "bean" extra, so it is Serializable.
 */
public class CreateListBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<InfoDTO> info;

        public List<InfoDTO> getInfo() {
            return info;
        }

        public static class InfoDTO {
            private List<ListDTO> list;

            public List<ListDTO> getList() {
                return list;
            }

            public static class ListDTO implements Serializable {
                private String prompt_id;
                private int key;
                private String title_2;

                public String getPrompt_id() {
                    return prompt_id;
                }

                public int getKey() {
                    return key;
                }

                public String getTitle_2() {
                    return title_2;
                }
            }
        }
    }
}
