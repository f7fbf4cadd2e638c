package com.dalnora.pack.fragment.study;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What was studied lately, newest first, as a RecentLyBean list in SpUtils "recently_json" (the
 * list RecentLyActivity shows). A book or course is one entry, known by its name, kind and key.
 */
public class StudyRecordUtils {
    private static final String KEY = "recently_json";

    /** kind: 1 book, 2 course; title and index: the section studied last (a book has none). */
    public static void saveRecord(String name, String url, int kind, String key, String title, int index, String studyType) {
        // One JSON string holds the whole list, and every save rewrites it.
        ArrayList<RecentLyBean> list = load();
        // An entry is matched by kind, name and key only. A new url, title or index updates the
        // same entry.
        RecentLyBean bean = find(list, name, kind, key);
        if (bean == null) {
            bean = new RecentLyBean();
            bean.setName(name);
            bean.setType(kind);
            bean.setKey(key);
        }
        // An existing entry is taken out and put back at index 0. The list stays newest first with
        // no duplicates. For a new bean, nothing is removed.
        list.remove(bean);
        bean.setImg(url);
        bean.setPreStudy(title);
        bean.setPreIndex(index);
        bean.setStudy_type(studyType);
        bean.setTimestamp(System.currentTimeMillis());
        list.add(0, bean);
        // There is no cap: the list keeps one entry per distinct book or course ever saved.
        SpUtils.putString(KEY, GsonUtils.getGson().toJson(list));
    }

    /** The section studied last as [index, title], or null when there is none. */
    public static ArrayList<String> getRecord(String name, String url, int kind, String key) {
        RecentLyBean bean = find(load(), name, kind, key);
        // An entry saved with no section title, such as a book's, gives null.
        if (bean == null || TextUtils.isEmpty(bean.getPreStudy())) {
            return null;
        }
        // For example, index 3 with title "Intro" gives ["3", "Intro"].
        return new ArrayList<>(Arrays.asList(String.valueOf(bean.getPreIndex()), bean.getPreStudy()));
    }

    private static RecentLyBean find(ArrayList<RecentLyBean> list, String name, int kind, String key) {
        for (RecentLyBean bean : list) {
            // TextUtils.equals treats two nulls as equal, so a null key matches an entry saved
            // with a null key.
            if (bean.getType() == kind && TextUtils.equals(bean.getName(), name) && TextUtils.equals(bean.getKey(), key)) {
                return bean;
            }
        }
        return null;
    }

    private static ArrayList<RecentLyBean> load() {
        String json = SpUtils.getString(KEY, "");
        // A missing or empty value starts an empty list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // TypeToken keeps the element type, so Gson builds RecentLyBean items rather than maps.
        return GsonUtils.getGson().fromJson(json, new TypeToken<ArrayList<RecentLyBean>>() {
        }.getType());
    }
}
