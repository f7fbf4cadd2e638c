/*
 * Models a response with a status code, an ecp value, a message and a DataDTO payload. DataDTO
 * carries string lists of book and course images, lists of course and speech entries, and a
 * PromptIdDTO of prompt id strings. Every class is a plain holder of private fields with getters
 * and setters and no logic, so any field not set stays null, or zero for the ints.
 */
package com.dalnora.pack.fragment.study;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also serializes each nested object, which is why every inner
 * class implements Serializable too.
 */
public class StudyBean implements Serializable {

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
     * The ArrayList fields are serializable as declared; the List fields serialize only if the
     * list instance assigned to them is serializable.
     */
    public static class DataDTO implements Serializable {

        /**
         * Typed as ArrayList, so callers can pass these lists where an ArrayList is required, such
         * as Intent.putStringArrayListExtra.
         */
        private ArrayList<String> book_image_list;

        private ArrayList<String> course_image_list;
        private List<CourseInfoDTO> course_info;
        private List<SpeechInfoDTO> speech_info;


        public ArrayList<String> getBook_image_list() {
            return book_image_list;
        }

        public ArrayList<String> getCourse_image_list() {
            return course_image_list;
        }

        public List<CourseInfoDTO> getCourse_info() {
            return course_info;
        }

        public List<SpeechInfoDTO> getSpeech_info() {
            return speech_info;
        }

        public void setBook_image_list(ArrayList<String> book_image_list) {
            this.book_image_list = book_image_list;
        }

        public void setCourse_image_list(ArrayList<String> course_image_list) {
            this.course_image_list = course_image_list;
        }

        public void setCourse_info(List<CourseInfoDTO> course_info) {
            this.course_info = course_info;
        }

        public void setSpeech_info(List<SpeechInfoDTO> speech_info) {
            this.speech_info = speech_info;
        }

        /**
         * Returns the prompt_id field declared further down, after SpeechInfoDTO; a method may use
         * a field declared later in the class.
         */
        public PromptIdDTO getPrompt_id() {
            return prompt_id;
        }

        /**
         * Has the same fields as CourseInfoDTO, but the name is exposed as getBook and setBook
         * rather than getCourse.
         */
        public static class SpeechInfoDTO implements Serializable{
            private String book;
            private String view_num;
            private String image;
            private String key;

            public void setKey(String key) {
                this.key = key;
            }

            public String getKey() {
                return key;
            }

            public String getBook() {
                return book;
            }

            public String getView_num() {
                return view_num;
            }

            public String getImage() {
                return image;
            }

            public void setBook(String book) {
                this.book = book;
            }

            public void setView_num(String view_num) {
                this.view_num = view_num;
            }

            public void setImage(String image) {
                this.image = image;
            }

            private String study_type;

            public void setStudy_type(String study_type) {
                this.study_type = study_type;
            }

            public String getStudy_type() {
                return study_type;
            }
        }

        public void setPrompt_id(PromptIdDTO prompt_id) {
            this.prompt_id = prompt_id;
        }

        private PromptIdDTO prompt_id;

        /**
         * Holds one course entry; its name, view count, image and key are all kept as strings.
         */
        public static class CourseInfoDTO implements Serializable{

            private String book;
            private String view_num;
            private String image;
            private String key;

            public void setKey(String key) {
                this.key = key;
            }

            public String getKey() {
                return key;
            }

            /**
             * getCourse and setCourse read and write the field named book, so code that works by
             * field name sees this value under book, not course.
             */
            public String getCourse() {
                return book;
            }

            public String getView_num() {
                return view_num;
            }

            public String getImage() {
                return image;
            }

            public void setCourse(String course) {
                this.book = course;
            }

            public void setView_num(String view_num) {
                this.view_num = view_num;
            }

            public void setImage(String image) {
                this.image = image;
            }

            private String study_type;

            public void setStudy_type(String study_type) {
                this.study_type = study_type;
            }

            public String getStudy_type() {
                return study_type;
            }
        }

        /**
         * Five prompt id strings, two with a book_ prefix and three with ke_; each getter returns
         * null until its setter runs.
         */
        public static class PromptIdDTO implements Serializable{

            private String book_course_title;
            private String book_chapter_content;
            private String ke_course_title;
            private String ke_chapter_content;
            private String ke_course_outline;

            public void setBook_course_title(String book_course_title) {
                this.book_course_title = book_course_title;
            }

            public void setBook_chapter_content(String book_chapter_content) {
                this.book_chapter_content = book_chapter_content;
            }

            public void setKe_course_title(String ke_course_title) {
                this.ke_course_title = ke_course_title;
            }

            public void setKe_chapter_content(String ke_chapter_content) {
                this.ke_chapter_content = ke_chapter_content;
            }

            public void setKe_course_outline(String ke_course_outline) {
                this.ke_course_outline = ke_course_outline;
            }

            public String getBook_course_title() {
                return book_course_title;
            }

            public String getBook_chapter_content() {
                return book_chapter_content;
            }

            public String getKe_course_title() {
                return ke_course_title;
            }

            public String getKe_chapter_content() {
                return ke_chapter_content;
            }

            public String getKe_course_outline() {
                return ke_course_outline;
            }
        }
    }
}
