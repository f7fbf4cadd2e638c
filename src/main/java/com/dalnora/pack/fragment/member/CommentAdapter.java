/*
 * Shows reviewer comments in a RecyclerView, binding each entry's avatar, name and description
 * into a row inflated from the comment layout. The adapter keeps the list reference it was given
 * rather than a copy. The owner appends to that same list and then calls a notify method, and
 * getItemCount and onBindViewHolder read the list live. There is a single row type, so every
 * holder is a ViewFirstHolder.
 */
package com.dalnora.pack.fragment.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.ImageLoader;
import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemCommentBinding;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "CommentAdapter";
    /**
     * Same list object the owner passed in, so items the owner adds become visible after a notify
     * call.
     */
    private List<MemberEntry.DataDTO.CommentInfoDTO> mList;
    private OnItemClickListener listener;
    private Context mContext;

    public interface OnItemClickListener {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CommentAdapter(Context context, List<MemberEntry.DataDTO.CommentInfoDTO> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null context, so
        // inflation always has one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ItemCommentBinding binding = ItemCommentBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Skips binding when the position is outside the current list, for example after the list
        // shrank; the row keeps whatever it showed before.
        if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }
        ViewFirstHolder holder = (ViewFirstHolder) viewHolder;
        MemberEntry.DataDTO.CommentInfoDTO singleBean = mList.get(position);
        ImageLoader.loadImage(holder.binding.commentIv, singleBean.getUser_info().getHead(), R.drawable.avatar_default);
        holder.binding.commentName.setText(singleBean.getUser_info().getName());
        holder.binding.commentDetailTv.setText(singleBean.getComment().getDescription());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views without lookups.
     */
    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemCommentBinding binding;

        public ViewFirstHolder(final View itemView, ItemCommentBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // getAdapterPosition returns -1 when the row no longer maps to a position, which
                // the checks below reject.
                int mPosition = getAdapterPosition();
                if (mList == null || mList.size() == 0 || mPosition < 0) {
                    return;
                }

                if (mPosition >= mList.size()) {
                    return;
                }

            });

        }
    }

}
