/*
 * Shows gold withdrawal options from ExtraGoldEntity list items as selectable cells, using the
 * same item layout as the plain integer adapter. Binding puts each item's money string in the
 * title and colors the cell by whether its position equals the stored selected index. A tap moves
 * the selection, rebinds every cell, and then gives the listener both the position and the item
 * object. The list passed to the constructor is held by reference.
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
import com.dalnora.pack.fragment.withdraw.entry.ExtraGoldEntity;

import java.util.List;

public class WithDrawGoldCashingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<ExtraGoldEntity.DataDTO.ExtractListDTO> withdrawItemData;
    private OnItemClickListener listener;
    /**
     * A position that defaults to 0, so the first option is highlighted before any tap. It is not
     * checked against the list size.
     */
    private int selectedIdx = 0;


    public WithDrawGoldCashingInfoAdapter(Context context, List<ExtraGoldEntity.DataDTO.ExtractListDTO> list) {
        this.mContext = context;
        this.withdrawItemData = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Redraws every cell because the old selected position is not remembered.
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
        // Skips binding for a null or empty list and for positions outside it, so a stale position
        // cannot reach the get below.
        if (withdrawItemData == null || withdrawItemData.size() == 0 || position < 0 || position >= withdrawItemData.size())
            return;

        ViewHolder vh = (ViewHolder) holder;
        ExtraGoldEntity.DataDTO.ExtractListDTO model = withdrawItemData.get(position);
        // The money string is shown exactly as it arrived, so any formatting comes from the data.
        vh.binding.txtCashingItemTitle.setText(model.getMoney());

        // The selected and unselected styles set the same three properties, so a recycled cell
        // never keeps the style of its previous row.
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
                // Ignores taps that have no valid adapter position, or whose position is past the
                // end of the list.
                if (clickPosition<0||withdrawItemData==null||clickPosition>=withdrawItemData.size()){
                    return;
                }
                setSelectedIdx(clickPosition);
                if (listener != null) {
                    // Passes both the index and the item, so the caller can use fields such as id
                    // or status without reaching back into the list.
                    listener.onItemClick(clickPosition,withdrawItemData.get(clickPosition));
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * The first argument is the tapped position, and the second is the item at that position.
         */
        void onItemClick(int num,ExtraGoldEntity.DataDTO.ExtractListDTO dto);
    }
}
