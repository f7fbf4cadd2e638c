/*
 * Binds payment records into cards for the transaction history list and passes taps on a card to
 * the registered OnItemClickListener. Each card shows the app name with the order subject, a
 * payment or creation time, and a status badge. Status 5 shows the completed badge and VIP
 * validity, status 8 shows the refund badge, and any other status shows the to-be-paid label. The
 * list is held by reference, so the owner changes it and calls notify methods.
 */
package com.dalnora.pack.fragment.member;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemTranstionBinding;
import com.dalnora.pack.utils.MeiqiaUtils;

import java.util.ArrayList;

public class TranstionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TranstionAdapter";
    private Context                                    mContext;
    private ArrayList<PayRecordEntry.DataDTO.PaymentListDTO> mList;
    private OnItemClickListener                        listener;

    public interface OnItemClickListener {
        void onItemClick(View view, PayRecordEntry.DataDTO.PaymentListDTO dto);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public TranstionAdapter(Context context, ArrayList<PayRecordEntry.DataDTO.PaymentListDTO> mList){
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given, because both the inflater and
        // the dimension lookups below need one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ItemTranstionBinding binding = ItemTranstionBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList == null || mList.size() == 0){return;}

        if (position < 0 || position >= mList.size()){
            return;
        }

        final ViewFirstHolder viewHolder = (ViewFirstHolder) holder;

        // The first row gets the x12 top margin and every other row gets x16. Both cases are set
        // because a recycled holder keeps its old margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)viewHolder.binding.getRoot().getLayoutParams();
        int top12Dp = mContext.getResources().getDimensionPixelOffset(R.dimen.x12);
        int top16Dp = mContext.getResources().getDimensionPixelOffset(R.dimen.x16);
        if(position == 0){
            layoutParams.topMargin = top12Dp;
        }else{
            layoutParams.topMargin = top16Dp;
        }

        final PayRecordEntry.DataDTO.PaymentListDTO entry = mList.get(position);
        viewHolder.binding.titleTv.setText(MeiqiaUtils.getAppName()+"-"+entry.getSubject());
        int status = entry.getStatus();
        // The payment time is shown only for completed (5) or refunded (8) orders that have a
        // finish time. Every other case, such as status 8 with an empty finish time, falls back to
        // the creation time.
        if((status == 5 || status == 8) && !TextUtils.isEmpty(entry.getFinish_time())){
            viewHolder.binding.timeTv.setText("支付时间："+entry.getFinish_time());
        }else{
            viewHolder.binding.timeTv.setText("创建时间："+entry.getCreate_time());
        }

        // Each branch sets the visibility of the badge, the to-be-paid label and the validity
        // line, so a recycled card does not keep the state of its previous order.
        if(status == 5){//已完成
            viewHolder.binding.payStatusIv.setVisibility(View.VISIBLE);
            viewHolder.binding.payStatusIv.setImageResource(R.drawable.pay_orded);
            viewHolder.binding.titleToBePaid.setVisibility(View.GONE);
            viewHolder.binding.timeBottomTv.setVisibility(View.VISIBLE);//有效期
            // lifetime_vip equal to 1 overrides the begin and end dates.
            if(entry.getLifetime_vip() == 1){
                viewHolder.binding.timeBottomTv.setText("会员有效期：终身有效");
            }else{
                // If either date is empty, the text is cleared, so a recycled view keeps no other
                // order's period.
                if(!TextUtils.isEmpty(entry.getVip_begin_data()) && !TextUtils.isEmpty(entry.getVip_end_data())){
                    viewHolder.binding.timeBottomTv.setText("会员有效期："+entry.getVip_begin_data()+" 至 "+entry.getVip_end_data());
                }else{
                    viewHolder.binding.timeBottomTv.setText("");
                }
            }

        }else if(status == 8){//已退款
            viewHolder.binding.payStatusIv.setVisibility(View.VISIBLE);
            viewHolder.binding.payStatusIv.setImageResource(R.drawable.pay_refund);
            viewHolder.binding.titleToBePaid.setVisibility(View.GONE);
            viewHolder.binding.timeBottomTv.setVisibility(View.GONE);//有效期
        }else{
            viewHolder.binding.payStatusIv.setVisibility(View.GONE);
            viewHolder.binding.titleToBePaid.setVisibility(View.VISIBLE);
            viewHolder.binding.timeBottomTv.setVisibility(View.GONE);//有效期
        }

        viewHolder.binding.orderNumberTv.setText("订单编号："+entry.get_id());
        viewHolder.binding.priceShowTv.setText("原价：￥"+entry.getPrice_show());
        viewHolder.binding.pricePreferentialTv.setText("优惠：￥"+entry.getPrice_preferential());
        // Html.fromHtml colours only the amount, so "应付：" keeps the default colour and, for
        // example, amount 30 shows "￥30" in the given colour.
        viewHolder.binding.priceShouldTv.setText(Html.fromHtml("应付：<font color = '#F16133'>￥"+entry.getAmount()+"</font>"));
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemTranstionBinding binding;
        public ViewFirstHolder(View view, ItemTranstionBinding binding) {
            super(view);
            this.binding = binding;

            view.setOnClickListener(view1 -> {
                // A position of -1, which getAdapterPosition returns while the row is being
                // removed, or any index outside the list, is ignored. A missing listener makes the
                // tap do nothing.
                final int position = getAdapterPosition();
                if (mList == null || mList.size() == 0){return;}
                if (position < 0 || position >= mList.size()){
                    return;
                }
                final PayRecordEntry.DataDTO.PaymentListDTO entry = mList.get(position);
                if (listener != null){
                    listener.onItemClick(view1, entry);
                }
            });
        }
    }
}
