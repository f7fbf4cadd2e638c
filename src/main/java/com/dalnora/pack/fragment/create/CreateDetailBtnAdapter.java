/*
 * Shows a list of CreateBtnBean options as checkable text chips. Each row is drawn from its bean's
 * text and choice flag. The list is stored by reference, not copied, so the flag changes made on
 * tap are seen by whoever passed the list in. Changes made elsewhere appear only after a notify
 * call.
 */
package com.dalnora.pack.fragment.create;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.databinding.ItemCreateBtnBinding;

import java.util.ArrayList;

/**
 * The option buttons of a choice row. A tap toggles the option (in single mode it also clears the
 * others), then tells the listener, which reads the new flag.
 */
public class CreateDetailBtnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final ArrayList<CreateBtnBean> mList;
    /**
     * Fixed at construction. When false, at most one bean stays picked after a tap, because the
     * tap handler clears every flag before setting the tapped one.
     */
    private final boolean multiple;
    private OnItemClickListener listener;

    public CreateDetailBtnAdapter(Context mContext, ArrayList<CreateBtnBean> list, boolean multiple) {
        this.mContext = mContext;
        this.mList = list;
        this.multiple = multiple;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCreateBtnBinding binding = ItemCreateBtnBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreateBtnBean bean = mList.get(position);
        ViewFirstHolder viewHolder = (ViewFirstHolder) holder;
        viewHolder.binding.contentTv.setText(bean.getString());
        viewHolder.binding.contentTv.setChecked(bean.isChoice());
        // Picked chips get white text and unpicked ones a fixed dark color. Both the checked state
        // and the color are set on each bind, so a recycled row does not keep a previous row's
        // look.
        viewHolder.binding.contentTv.setTextColor(bean.isChoice() ? Color.WHITE : Color.parseColor("#090A29"));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemCreateBtnBinding binding;

        public ViewFirstHolder(@NonNull View itemView, ItemCreateBtnBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.contentTv.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed or
                // its position is not yet known, so such taps are ignored.
                if (position < 0) {
                    return;
                }
                CreateBtnBean bean = mList.get(position);
                // The new state is read before the clearing loop. In single mode that loop resets
                // this bean too, so a tap on a picked chip ends with choice false and no chip
                // picked.
                boolean choice = !bean.isChoice();
                if (!multiple) {
                    for (CreateBtnBean b : mList) {
                        b.setChoice(false);
                    }
                }
                bean.setChoice(choice);
                // Every row is refreshed, not only the tapped one, because in single mode the row
                // that was picked before can be anywhere in the list.
                notifyItemRangeChanged(0, mList.size());
                // Called after the flags change, so the listener sees the new choice on the bean.
                if (listener != null) {
                    listener.onItemClick(v, bean);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CreateBtnBean bean);
    }
}
