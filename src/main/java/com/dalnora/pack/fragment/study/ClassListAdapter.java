package com.dalnora.pack.fragment.study;

import android.content.Context;

import com.hshs.wst.R;

import java.util.ArrayList;

/** The grid of all courses; every caller shows the whole list (showAll true). */
public class ClassListAdapter extends StudyAdapter<StudyBean.DataDTO.CourseInfoDTO> {
    public ClassListAdapter(Context context, ArrayList<StudyBean.DataDTO.CourseInfoDTO> list, boolean showAll) {
        // study_grid_item is shared with BookListAdapter and must hold the cover, title and
        // subtitle ids that Holder looks up.
        super(context, list, R.layout.study_grid_item);
    }

    @Override
    void bind(Holder holder, StudyBean.DataDTO.CourseInfoDTO item) {
        // The subtitle is the view count through study_view_num.
        holder.show(item.getImage(), item.getCourse(), context.getString(R.string.study_view_num, item.getView_num()));
    }
}
