/*
 * Shows the options of one study-picker section as rows of text and sends each tap to a listener
 * as the section index plus the tapped row's position. The highlight is read from each option's
 * isChoice on every bind, so moving it takes new isChoice values followed by setData or another
 * notify call. setData swaps the list in place.
 */
package com.dalnora.pack.fragment.study;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hshs.wst.R;

import java.util.List;

/**
 * The options of one section of the study picker; the picked one (isChoice) is highlighted. A tap
 * reports the section and the option's position; the screen then sets the picks.
 */
public class SubTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int layoutPos, int subPos);
    }

    private final Context context;
    /**
     * Fixed for the adapter's life and passed back unchanged with each click, so one listener can
     * serve several sections.
     */
    private final int layoutPos;
    /**
     * Must not be null, as getItemCount and onBindViewHolder use it directly.
     */
    private List<CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO> list;
    private OnItemClickListener listener;

    public SubTitleAdapter(Context context, int layoutPos, List<CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO> list) {
        this.context = context;
        this.layoutPos = layoutPos;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO> list) {
        this.list = list;
        // Rebinds every row, so isChoice changes in the new list appear at once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.study_choice_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass stands in for a
        // custom holder.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            // getAdapterPosition gives -1 (NO_POSITION) while the row is being removed or not yet
            // laid out, and such clicks are dropped.
            if (listener != null && holder.getAdapterPosition() >= 0) {
                listener.onItemClick(v, layoutPos, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreateStudyBean.DataDTO.CustomizedInfoDTO.SubTitleDTO item = list.get(position);
        // The layout's root view must be a TextView for this cast to work.
        TextView view = (TextView) holder.itemView;
        view.setText(item.getTitle());
        view.setSelected(item.isChoice());
        // Both colors are set on every bind because recycled views keep the last row's color.
        view.setTextColor(item.isChoice() ? Color.WHITE : Color.parseColor("#090A29"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
