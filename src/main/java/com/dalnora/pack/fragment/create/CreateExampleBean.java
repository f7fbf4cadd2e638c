package com.dalnora.pack.fragment.create;

/**
 * Response of behaviors/creation_page type 3: the example text in data.info.result, with line
 * breaks written as the two characters \n.
 */
public class CreateExampleBean {

    /**
     * Null when the response has no data key.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private InfoDTO info;

        public InfoDTO getInfo() {
            return info;
        }

        public static class InfoDTO {
            /**
             * Null when the key is absent at any level.
             */
            private String result;

            public String getResult() {
                return result;
            }
        }
    }
}
