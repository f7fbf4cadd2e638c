/*
 * Lists plain integer amounts as selectable cells and reports the value of the tapped cell, not
 * its position, to a listener. Binding writes each integer as text and colors the cell by
 * comparing its position with the single stored selected index. A tap first moves the selection
 * and rebinds every cell, then calls the listener. The caller's list is kept by reference, and the
 * adapter never copies or changes it.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.databinding.GoldCashingItemBinding;

import java.util.List;

public class GoldCashingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<Integer> withdrawItemData;
    private OnItemClickListener listener;
    /**
     * Holds a position, not an amount, and defaults to 0, so the first amount looks selected until
     * the user taps.
     */
    private int selectedIdx = 0;


    public GoldCashingInfoAdapter(Context context, List<Integer> list) {
        this.mContext = context;
        this.withdrawItemData = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Rebinds every cell, because only the new index is stored and the previously highlighted cell
     * has to be redrawn too.
     */
    public void setSelectedIdx(int selectedIdx) {
        this.selectedIdx = selectedIdx;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GoldCashingItemBinding binding = GoldCashingItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    private void handleType(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns without binding when the list is null or empty or the position is out of range,
        // leaving the recycled cell's old text in place.
        if (withdrawItemData == null || withdrawItemData.size() == 0 || position < 0 || position >= withdrawItemData.size())
            return;

        ViewHolder vh = (ViewHolder) holder;
        Integer model = withdrawItemData.get(position);
        // Each integer is shown with String.valueOf, so 50 appears as "50" and no formatting or
        // unit is added.
        vh.binding.txtCashingItemTitle.setText(String.valueOf(model));

        // Exactly one position matches selectedIdx, so at most one cell gets the white text and
        // the selected background.
        boolean isSelected = selectedIdx == position;
        if (isSelected) {
            vh.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#ffffff"));
            vh.binding.tvYuan.setTextColor(Color.parseColor("#ffffff"));
            vh.binding.cashItemRoot.setBackgroundResource(R.drawable.person_cash_item_select);
        } else {
            vh.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#00C260"));
            vh.binding.tvYuan.setTextColor(Color.parseColor("#00C260"));
            vh.binding.cashItemRoot.setBackgroundResource(R.drawable.person_cash_item_no_select);
        }
    }


    @Override
    public int getItemCount() {
        return withdrawItemData == null ? 0 : withdrawItemData.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public GoldCashingItemBinding binding;

        public ViewHolder(View itemView, GoldCashingItemBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.cashingItemRl.setOnClickListener(v -> {
                int clickPosition = getAdapterPosition();
                // Ignores clicks with NO_POSITION or stale positions, so neither the selection nor
                // the get below ever sees an invalid index.
                if (clickPosition<0||withdrawItemData==null||clickPosition>=withdrawItemData.size()){
                    return;
                }
                setSelectedIdx(clickPosition);
                if (listener != null) {
                    // Sends the amount at the tapped position. For example, with the list [10, 20,
                    // 50], tapping the second cell sets the selection to 1 and passes 20.
                    listener.onItemClick(withdrawItemData.get(clickPosition));
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives an amount from the list, not a position.
         */
        void onItemClick(int num);
    }
}
