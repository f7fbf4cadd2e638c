/*
 * Shows cash withdrawal options as a RecyclerView list, one cell per ExtractListDTO, and keeps a
 * single selected position that sets each cell's text colors and background. A tap on a cell moves
 * the selection, rebinds every cell through notifyDataSetChanged, and then passes the tapped
 * position to the registered listener. Binding also switches each cell between a locked look, with
 * a lock icon and a login-day count, and an unlocked label, based on the item's lock_status. The
 * adapter stores the caller's list by reference, so later changes to that list appear only after a
 * notify call.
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
import com.dalnora.pack.databinding.CashingItemBinding;
import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;

import java.util.List;

public class CashingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<ExtraCashEntity.DataDTO.ExtractListDTO> withdrawItemData;
    private OnItemClickListener listener;
    /**
     * Starts at 0, so the first item is drawn as selected before any tap. The value is a position
     * and is never clamped, so an index outside the list simply leaves every cell unselected.
     */
    private int selectedIdx = 0;


    public CashingInfoAdapter(Context context, List<ExtraCashEntity.DataDTO.ExtractListDTO> list) {
        this.mContext = context;
        this.withdrawItemData = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Rebinds all cells rather than just the old and new ones, because only the new index is kept
     * and the previously selected position is not known here.
     */
    public void setSelectedIdx(int selectedIdx) {
        this.selectedIdx = selectedIdx;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CashingItemBinding binding = CashingItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    private void handleType(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On an empty list or a stale position the holder is left untouched, so a recycled cell
        // keeps whatever it showed before.
        if (withdrawItemData == null || withdrawItemData.size() == 0 || position < 0 || position >= withdrawItemData.size())
            return;

        ViewHolder vh = (ViewHolder) holder;
        ExtraCashEntity.DataDTO.ExtractListDTO model = withdrawItemData.get(position);
        vh.binding.txtCashingItemTitle.setText(model.getExtract_cash());

        // Only 0 counts as locked, and any other value is drawn as unlocked. For example,
        // lock_status 0 with login_day 3 shows the lock icon and a label built from the number 3.
        if (model.getLock_status()==0) {
            vh.binding.lockIv.setVisibility(View.VISIBLE);
            vh.binding.bottomTextview.setText("连续来"+model.getLogin_day()+"天");
        }else {
            vh.binding.lockIv.setVisibility(View.GONE);
            vh.binding.bottomTextview.setText("可提现");
        }

        // Selection is by position, so if the list is reordered the highlight stays on the same
        // index, not on the same item.
        boolean isSelected = selectedIdx == position;
        if (isSelected) {
            vh.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#ffffff"));
            vh.binding.tvYuan.setTextColor(Color.parseColor("#ffffff"));
            vh.binding.cashItemRoot.setBackgroundResource(R.drawable.withdraw_cash_item_select);
        } else {
            vh.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#00C260"));
            vh.binding.tvYuan.setTextColor(Color.parseColor("#00C260"));
            vh.binding.cashItemRoot.setBackgroundResource(R.drawable.withdraw_cash_item_no_select);
        }
    }


    @Override
    public int getItemCount() {
        return withdrawItemData == null ? 0 : withdrawItemData.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public CashingItemBinding binding;

        public ViewHolder(View itemView, CashingItemBinding binding) {
            super(itemView);
            this.binding = binding;
            // The listener is set once per holder, and it reads the holder's current adapter
            // position at tap time, so it stays correct after the holder is recycled to another
            // row.
            binding.cashingItemRl.setOnClickListener(v -> {
                int clickPosition = getAdapterPosition();
                // Drops taps that arrive while the position is unknown (negative) or after the
                // list has shrunk.
                if (clickPosition<0||withdrawItemData==null||clickPosition>=withdrawItemData.size()){
                    return;
                }
                // The selection is updated before the listener runs, so the listener sees the new
                // index already applied.
                setSelectedIdx(clickPosition);
                if (listener != null) {
                    listener.onItemClick(clickPosition);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
