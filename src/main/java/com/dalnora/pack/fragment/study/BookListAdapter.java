package com.dalnora.pack.fragment.study;

import android.content.Context;

import com.hshs.wst.R;

import java.util.ArrayList;

/** The grid of all books; every caller shows the whole list (showAll true). */
public class BookListAdapter extends StudyAdapter<StudyBean.DataDTO.SpeechInfoDTO> {
    public BookListAdapter(Context context, ArrayList<StudyBean.DataDTO.SpeechInfoDTO> list, boolean showAll) {
        // study_grid_item is shared with ClassListAdapter and must hold the cover, title and
        // subtitle ids that Holder looks up.
        super(context, list, R.layout.study_grid_item);
    }

    @Override
    void bind(Holder holder, StudyBean.DataDTO.SpeechInfoDTO item) {
        // The subtitle is the view count through study_view_num.
        holder.show(item.getImage(), item.getBook(), context.getString(R.string.study_view_num, item.getView_num()));
    }
}
