/*
 * Shows the recharge options as a list of cards and keeps one card marked as selected. The layout
 * comes from the account's payShow value: "s0" gives the first layout (per-day price under the
 * amount) for every row, and any other value gives the second layout (per-period price).
 * onBindViewHolder copies labels and prices from each RechargeInfoDTO and colours the card by its
 * select flag. A tap moves the flag from the row at prePosition to the tapped row, then asks the
 * RecyclerView to rebind both rows.
 */
package com.dalnora.pack.fragment.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemPayChoice2Binding;
import com.dalnora.pack.databinding.ItemPayChoiceBinding;
import com.dalnora.pack.login.UserAccountManager;

import java.util.ArrayList;

public class PayChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "PayChoiceAdapter";
    private Context                                    mContext;
    private ArrayList<MemberEntry.DataDTO.RechargeInfoDTO> mList;
    private OnChoiceClickListener                      listener;
    /**
     * Index of the row treated as selected. It starts at 0, so the first tap on any other row
     * clears the flag on entry 0. Both holder click handlers read and update this field, so the
     * two layouts share one selection.
     */
    private int prePosition = 0;
    private final static int ITEM_MONEY_IN_TOP = 1;
    private final static int ITEM_MONEY_IN_BOTTOM = 2;

    public interface OnChoiceClickListener {

    }

    public void setOnItemClickListener(OnChoiceClickListener listener){
        this.listener = listener;
    }

    public PayChoiceAdapter(Context context, ArrayList<MemberEntry.DataDTO.RechargeInfoDTO> mList){
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null context,
        // because both inflaters and Color lookups need one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // The holder class must match the layout: onBindViewHolder casts to ViewFirstHolder or
        // ViewSecondHolder by calling getItemViewType again.
        if(viewType == ITEM_MONEY_IN_TOP){
            ItemPayChoiceBinding binding = ItemPayChoiceBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(binding.getRoot(), binding);
        }else{
            ItemPayChoice2Binding binding = ItemPayChoice2Binding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewSecondHolder(binding.getRoot(), binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result does not depend on position, so every row in the list uses the same layout at
        // a given moment.
        String payShow = UserAccountManager.getInstance().payShow;
        if(payShow.equals("s0")){
            return ITEM_MONEY_IN_TOP;
        } else {
            return ITEM_MONEY_IN_BOTTOM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty or null list, or a position outside the list, leaves the holder unbound instead
        // of throwing on mList.get.
        if (mList == null || mList.size() == 0){return;}

        if (position < 0 || position >= mList.size()){
            return;
        }

        final MemberEntry.DataDTO.RechargeInfoDTO entry = mList.get(position);
        // The same type check as onCreateViewHolder decides the cast below, which keeps the
        // binding class and the holder class paired.
        if(getItemViewType(position) == ITEM_MONEY_IN_TOP){
            final ViewFirstHolder viewHolder = (ViewFirstHolder) holder;
            // 数据回显
            viewHolder.binding.payChoiceTv.setText(entry.getLabel());
            viewHolder.binding.choiceDescrption.setText(entry.getDescription());
            viewHolder.binding.choicePricePayTv.setText(entry.getPrice_pay());
            viewHolder.binding.choicePriceShowTv.setText("¥"+entry.getPrice_show());
            // The first layout shows price_pay as the main amount and price_day with "元/天" (per
            // day) under it. For example, price_day "0.5" gives "0.5元/天".
            viewHolder.binding.choiceBoTv.setText(entry.getPrice_day()+"元/天");


            // Both branches set the same views, so a recycled card never keeps colours or
            // backgrounds from the row it showed before.
            if(entry.isSelect()){
                viewHolder.binding.payChoiceTv.setTextColor(Color.WHITE);
                viewHolder.binding.payChoiceTv.setBackgroundResource(R.drawable.pay_choice_top_bg);
                viewHolder.binding.choiceLl.setBackgroundResource(R.drawable.pay_choice);
                viewHolder.binding.choiceDescrption.setTextColor(Color.parseColor("#6B3F09"));
                viewHolder.binding.choicePricePayCompTv.setTextColor(Color.parseColor("#FF4000"));
                viewHolder.binding.choicePricePayTv.setTextColor(Color.parseColor("#FF4000"));
                viewHolder.binding.choicePriceShowTv.setTextColor(Color.parseColor("#D8963D"));
                viewHolder.binding.choicePriceShowLine.setBackgroundColor(Color.parseColor("#D8963D"));
                viewHolder.binding.choiceBoTv.setTextColor(Color.parseColor("#FF5419"));
            }else{
                viewHolder.binding.payChoiceTv.setTextColor(Color.WHITE);
                viewHolder.binding.payChoiceTv.setBackgroundResource(R.drawable.pay_un_choice_top_bg);
                viewHolder.binding.choiceLl.setBackgroundResource(R.drawable.pay_un_choice);
                viewHolder.binding.choiceDescrption.setTextColor(Color.parseColor("#FFD9A7"));
                viewHolder.binding.choicePricePayCompTv.setTextColor(Color.parseColor("#FFD9A7"));
                viewHolder.binding.choicePricePayTv.setTextColor(Color.parseColor("#FFD9A7"));
                viewHolder.binding.choicePriceShowTv.setTextColor(Color.parseColor("#8B91A6"));
                viewHolder.binding.choicePriceShowLine.setBackgroundColor(Color.parseColor("#8B91A6"));
                viewHolder.binding.choiceBoTv.setTextColor(Color.parseColor("#8B91A6"));
            }
        } else {
            final ViewSecondHolder viewHolder = (ViewSecondHolder) holder;
            // 数据回显
            viewHolder.binding.payChoiceTv.setText(entry.getLabel());
            viewHolder.binding.choiceDescrption.setText(entry.getDescription());
            // The second layout swaps the roles of the two prices: price_day goes in the main
            // amount field and price_pay goes into choiceBoTv with a period suffix.
            viewHolder.binding.choicePricePayTv.setText(entry.getPrice_day());
            viewHolder.binding.choicePriceShowTv.setText("¥"+entry.getPrice_show());

            String period = "";
            // Maps type 1 to 5 to lifetime, year, quarter, month and week. Any other type leaves
            // period empty, so the text ends in a bare "/".
            switch (entry.getType()){
                case 1:
                    period = "终身";
                    break;
                case 2:
                    period = "年";
                    break;
                case 3:
                    period = "季";
                    break;
                case 4:
                    period = "月";
                    break;
                case 5:
                    period = "周";
                    break;
            }

            // For example, type 4 with price_pay "30" gives "¥ 30/月".
            viewHolder.binding.choiceBoTv.setText("¥ "+entry.getPrice_pay()+"/"+period);

            if(entry.isSelect()){
                viewHolder.binding.payChoiceTv.setTextColor(Color.WHITE);
                viewHolder.binding.payChoiceTv.setBackgroundResource(R.drawable.pay_choice_top_bg);
                viewHolder.binding.choiceLl.setBackgroundResource(R.drawable.pay_choice);
                viewHolder.binding.choiceDescrption.setTextColor(Color.parseColor("#6B3F09"));
                viewHolder.binding.choicePricePayCompTv.setTextColor(Color.parseColor("#FF4000"));
                viewHolder.binding.choicePricePayTv.setTextColor(Color.parseColor("#FF4000"));
                // Only the second layout has choicePricePayCompany, so it is coloured here and not
                // in the first branch.
                viewHolder.binding.choicePricePayCompany.setTextColor(Color.parseColor("#FF4000"));
                viewHolder.binding.choicePriceShowTv.setTextColor(Color.parseColor("#D8963D"));
                viewHolder.binding.choicePriceShowLine.setBackgroundColor(Color.parseColor("#D8963D"));
                viewHolder.binding.choiceBoTv.setTextColor(Color.parseColor("#FF5419"));
            }else{
                viewHolder.binding.payChoiceTv.setTextColor(Color.WHITE);
                viewHolder.binding.payChoiceTv.setBackgroundResource(R.drawable.pay_un_choice_top_bg);
                viewHolder.binding.choiceLl.setBackgroundResource(R.drawable.pay_un_choice);
                viewHolder.binding.choiceDescrption.setTextColor(Color.parseColor("#FFD9A7"));
                viewHolder.binding.choicePricePayCompTv.setTextColor(Color.parseColor("#FFD9A7"));
                viewHolder.binding.choicePricePayTv.setTextColor(Color.parseColor("#FFD9A7"));
                viewHolder.binding.choicePricePayCompany.setTextColor(Color.parseColor("#FFD9A7"));
                viewHolder.binding.choicePriceShowTv.setTextColor(Color.parseColor("#8B91A6"));
                viewHolder.binding.choicePriceShowLine.setBackgroundColor(Color.parseColor("#8B91A6"));
                viewHolder.binding.choiceBoTv.setTextColor(Color.parseColor("#8B91A6"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemPayChoiceBinding binding;
        public ViewFirstHolder(View view, ItemPayChoiceBinding binding) {
            super(view);
            this.binding = binding;

            view.setOnClickListener(view1 -> {
                // getAdapterPosition returns -1 while the row is being removed or its layout is
                // pending; the range check below drops that case and any stale index.
                final int position = getAdapterPosition();
                if (mList == null || mList.size() == 0){return;}
                if (position < 0 || position >= mList.size()){
                    return;
                }
                // A tap on the already selected row does nothing, so the same row is not rebound
                // twice.
                if(prePosition == position) return;
                MemberEntry.DataDTO.RechargeInfoDTO bean = mList.get(prePosition);
                bean.setSelect(false);

                MemberEntry.DataDTO.RechargeInfoDTO bean2 = mList.get(position);
                bean2.setSelect(true);

                // Both rows are rebound before prePosition is overwritten, because the old index
                // is still needed here. The rebind repaints each card from its select flag.
                notifyItemChanged(prePosition);
                notifyItemChanged(position);
                prePosition = position;

            });
        }
    }

    public final class ViewSecondHolder extends RecyclerView.ViewHolder {
        public ItemPayChoice2Binding binding;
        public ViewSecondHolder(View view, ItemPayChoice2Binding binding) {
            super(view);
            this.binding = binding;

            view.setOnClickListener(view1 -> {
                // Same selection logic as ViewFirstHolder. It must stay the same so that either
                // layout moves the shared prePosition the same way.
                final int position = getAdapterPosition();
                if (mList == null || mList.size() == 0){return;}
                if (position < 0 || position >= mList.size()){
                    return;
                }
                if(prePosition == position) return;
                MemberEntry.DataDTO.RechargeInfoDTO bean = mList.get(prePosition);
                bean.setSelect(false);

                MemberEntry.DataDTO.RechargeInfoDTO bean2 = mList.get(position);
                bean2.setSelect(true);

                notifyItemChanged(prePosition);
                notifyItemChanged(position);
                prePosition = position;

            });
        }
    }

}
