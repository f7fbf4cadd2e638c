package com.dalnora.pack.fragment.study;

import java.util.Arrays;
import java.util.List;

/**
 * The study screens' prompt ids (the third argument of their AI streams, named as the server's
 * study prompt_id fields) and the covers the recommendation list gives its items.
 */
public class StudyConfig {
    /** Recommended books. */
    public static String BOOK_LIST_PROMPT = "book_course_title";
    /** Recommended courses. */
    public static String COURSE_LIST_PROMPT = "ke_course_title";
    /** A course's outline. */
    public static String OUTLINE_PROMPT = "ke_course_outline";
    /** One lesson of a course. */
    public static String LESSON_PROMPT = "ke_chapter_content";
    /** A book told. */
    public static String BOOK_PROMPT = "book_chapter_content";
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Each list holds three URLs.
     */
    public static List<String> bookImageList = Arrays.asList(
            "https://img.example/study/book_1.png", "https://img.example/study/book_2.png", "https://img.example/study/book_3.png");
    public static List<String> courseImageList = Arrays.asList(
            "https://img.example/study/course_1.png", "https://img.example/study/course_2.png", "https://img.example/study/course_3.png");
}
