/*
 * Lists recently studied books in the book_item row, showing the cover, the name and a subtitle
 * built from the entry's timestamp through study_last_time.
 */
package com.dalnora.pack.fragment.study;

import android.content.Context;

import com.hshs.wst.R;

import java.util.ArrayList;

/** Books studied lately, with the day each was last opened. */
public class RecentBookAdapter extends StudyAdapter<RecentLyBean> {
    public RecentBookAdapter(Context context, ArrayList<RecentLyBean> list) {
        super(context, list, R.layout.book_item);
    }

    @Override
    void bind(Holder holder, RecentLyBean item) {
        holder.show(item.getImg(), item.getName(), context.getString(R.string.study_last_time, item.getTimestamp()));
    }
}
