/*
 * Shows a single-choice list of CreateBtnBean labels as checkable text items. The selection lives
 * in each bean's choice flag, not in the adapter. A tap clears every flag, sets the tapped bean,
 * rebinds the whole range and then passes the bean to the listener. Binding turns the flag into
 * checked state and text color. The list is held by reference, so a caller that changes it through
 * getmList must notify the adapter itself.
 */
package com.dalnora.pack.fragment.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.databinding.FriendsChoiceTvBinding;
import com.dalnora.pack.fragment.create.CreateBtnBean;

import java.util.List;

public class FriendsBtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final List<CreateBtnBean> mList;

    public List<CreateBtnBean> getmList() {
        return mList;
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public FriendsBtAdapter(Context mContext, List<CreateBtnBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null constructor context falls back to the parent's context on the first inflate.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        FriendsChoiceTvBinding binding = FriendsChoiceTvBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions bind nothing and leave the holder as it was.
        if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }
        CreateBtnBean bean = mList.get(position);
        ViewFirstHolder viewHolder = (ViewFirstHolder) holder;
        //文本
        viewHolder.binding.contentTv.setText(bean.getString());
        // Both branches set checked state and color because holders are recycled, and a missing
        // branch would keep the look of the previous item.
        if (bean.isChoice()) {
            viewHolder.binding.contentTv.setChecked(true);
            //选中的字体颜色
            viewHolder.binding.contentTv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.binding.contentTv.setChecked(false);
            viewHolder.binding.contentTv.setTextColor(Color.parseColor("#090A29"));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public FriendsChoiceTvBinding binding;

        public ViewFirstHolder(@NonNull View itemView, FriendsChoiceTvBinding binding) {
            super(itemView);
            this.binding = binding;
            // getAdapterPosition can be -1 while a row is being removed, and the same range guard
            // drops that tap.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
                    return;
                }
                CreateBtnBean bean = mList.get(position);
                for (CreateBtnBean b : mList) {
                    b.setChoice(false);
                }
                bean.setChoice(true);
                // The previously checked row is not tracked, so every row is rebound. For example,
                // with 5 items and a tap on index 3, all five flags are cleared, index 3 is set
                // and rows 0 to 4 redraw.
                notifyItemRangeChanged(0, mList.size());
                if (listener != null) {
                    listener.onItemClick(v, bean);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, CreateBtnBean bean);
    }
}
