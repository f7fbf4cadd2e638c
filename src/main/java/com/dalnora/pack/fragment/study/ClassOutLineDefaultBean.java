/*
 * Holds the study_page response as parsed by Gson in ClassOutLineActivity, which builds it only
 * after the raw JSON code is 1 and then reads data.course_info.titles. DataDTO, CourseInfoDTO and
 * TitlesDTO nest along that path, and each level is a plain getter and setter holder. All of them
 * implement Serializable, so instances can be written as Java objects.
 */
package com.dalnora.pack.fragment.study;

import java.io.Serializable;
import java.util.List;

public class ClassOutLineDefaultBean implements Serializable {

    /**
     * Response status; the activity checks the same value in the raw JSON before building this
     * bean, where 1 means success.
     */
    private int code;
    private String message;
    private int ecp;
    private DataDTO data;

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

    public int getEcp() {
        return ecp;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Wraps course_info, the only field kept under data.
     */
    public static class DataDTO implements Serializable{

        private CourseInfoDTO course_info;

        public CourseInfoDTO getCourse_info() {
            return course_info;
        }

        public void setCourse_info(CourseInfoDTO course_info) {
            this.course_info = course_info;
        }

        public static class CourseInfoDTO implements Serializable{

            private String ke_course_title;
            private String ke_course_outline;
            private String ke_chapter_content;
            private String book;
            private String image;
            /**
             * Outline entries in display order; renderOutline iterates this list directly once
             * course_info is present.
             */
            private List<TitlesDTO> titles;

            public String getKe_course_title() {
                return ke_course_title;
            }

            public void setKe_course_title(String ke_course_title) {
                this.ke_course_title = ke_course_title;
            }

            public String getKe_course_outline() {
                return ke_course_outline;
            }

            public void setKe_course_outline(String ke_course_outline) {
                this.ke_course_outline = ke_course_outline;
            }

            public String getKe_chapter_content() {
                return ke_chapter_content;
            }

            public void setKe_chapter_content(String ke_chapter_content) {
                this.ke_chapter_content = ke_chapter_content;
            }

            public String getBook() {
                return book;
            }

            public void setBook(String book) {
                this.book = book;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public List<TitlesDTO> getTitles() {
                return titles;
            }

            public void setTitles(List<TitlesDTO> titles) {
                this.titles = titles;
            }

            public static class TitlesDTO implements Serializable{

                private String title;
                /**
                 * 1 marks a chapter and 2 a section, which renderOutline turns into item types 2
                 * and 3; any other value yields no view.
                 */
                private int type;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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
}
