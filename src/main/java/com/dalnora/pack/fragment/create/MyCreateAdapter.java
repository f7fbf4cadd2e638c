/*
 * Renders each creation item as a row with its title, character count, date and content, plus a
 * check icon in edit mode. It holds the caller's list by reference and reads the choice flag from
 * each item, so selection state lives in the items, not in the adapter. Row clicks resolve the
 * holder's current adapter position and hand it to the single OnItemClickListener.
 */
package com.dalnora.pack.fragment.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemMyCreateBinding;

import java.util.ArrayList;

public class MyCreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyCreateAdapter";
    private ArrayList<MyCreateBean.DataDTO.CreationListDTO> mList;
    private Context mContext;
    private boolean isEdit;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyCreateAdapter(Context mContext, ArrayList<MyCreateBean.DataDTO.CreationListDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Rebinds every row so the new flag takes effect on the visible items.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyItemRangeChanged(0, mList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ItemMyCreateBinding binding = ItemMyCreateBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position outside the list leaves the holder showing whatever it was last bound to.
        if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }
        MyCreateBean.DataDTO.CreationListDTO itemData = mList.get(position);
        ViewFirstHolder viewHolder = (ViewFirstHolder) holder;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.binding.getRoot().getLayoutParams();
        // The last row gets the x78 bottom margin and every other row x7, so a row must be rebound
        // when it becomes the last one.
        if (position == mList.size() - 1) {
            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x78);
        } else {
            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x7);
        }

        if (isEdit) {
            viewHolder.binding.editIv.setVisibility(View.VISIBLE);
            if (itemData.isChoice()) {
                viewHolder.binding.editIv.setImageResource(R.drawable.create_choice);
            } else {
                viewHolder.binding.editIv.setImageResource(R.drawable.create_unchoice);
            }
        } else {
            viewHolder.binding.editIv.setImageResource(R.drawable.create_unchoice);
            viewHolder.binding.editIv.setVisibility(View.GONE);
        }
        viewHolder.binding.createTitleTv.setText(itemData.getRole());//创作标题
        // The count is String.length of the content, in UTF-16 chars; content of 12 such chars
        // shows 12 字.
        viewHolder.binding.createNumTv.setText(itemData.getContent().length() + " 字");//创作字数
        viewHolder.binding.createDateTv.setText(itemData.getData());//创作时间
        viewHolder.binding.createTvFirst.setText(itemData.getContent());//创作内容
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemMyCreateBinding binding;

        public ViewFirstHolder(View itemView, ItemMyCreateBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                // Read at click time so the index reflects removals made since binding;
                // RecyclerView.NO_POSITION (-1) is rejected by the bounds check below.
                int clickPosition = getAdapterPosition();
                if (mList == null || mList.size() == 0 || clickPosition < 0 || clickPosition >= mList.size()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            });
        }
    }

    /**
     * Only one listener is kept; clicks are ignored while it is unset.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
