/*
 * Lists recently studied courses in the course_item row, showing the cover, the name and a
 * subtitle built from the last studied section's title through study_last_section.
 */
package com.dalnora.pack.fragment.study;

import android.content.Context;

import com.hshs.wst.R;

import java.util.ArrayList;

/** Courses studied lately, with the section studied last. */
public class RecentClassAdapter extends StudyAdapter<RecentLyBean> {
    public RecentClassAdapter(Context context, ArrayList<RecentLyBean> list) {
        super(context, list, R.layout.course_item);
    }

    @Override
    void bind(Holder holder, RecentLyBean item) {
        holder.show(item.getImg(), item.getName(), context.getString(R.string.study_last_section, item.getPreStudy()));
    }
}
