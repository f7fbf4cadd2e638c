/*
 * Shows withdrawal records in a RecyclerView, picking one of two row layouts for each record from
 * its status. getItemViewType maps a record to a view type. onCreateViewHolder inflates the
 * matching binding into a holder. onBindViewHolder asks for the view type again and sends the
 * holder to the handler for that layout, which casts it and fills its views. Those casts hold only
 * while the record at a position has the same view type at bind time as when its holder was
 * created.
 */
package com.dalnora.pack.fragment.withdraw.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnora.pack.R
import com.dalnora.pack.databinding.WithdrawRecordItem1Binding
import com.dalnora.pack.databinding.WithdrawRecordItem2Binding
import com.dalnora.pack.fragment.withdraw.entry.RecordEntity

class RecordAdapter(private val mContext: Context, private val recordEntityList: List<RecordEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The layouts are inflated against the RecyclerView without attaching, so their root layout
     * params are kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 comes only from a status-0 record. Every other value falls through to the normal
        // layout.
        if (viewType == 1) {
            val binding = WithdrawRecordItem1Binding.inflate( LayoutInflater.from(mContext), parent, false)
            return CheckingItemHolder(binding.root, binding)
        }
        else {
            val binding = WithdrawRecordItem2Binding.inflate( LayoutInflater.from(mContext), parent, false)
            return NormalItemHolder(binding.root, binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 0 means any status other than 0. For example, status 1 is bound as a normal row
        // with the failed icon.
        if (getItemViewType(position) == 0) {
            handleNormalRecord(holder, position)
        }
        else {
            handleCheckingRecord(holder, position)
        }
    }

    private fun handleCheckingRecord(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast matches the holder created for view type 1. A holder of the other kind would
        // throw ClassCastException here.
        val itemHolder = holder as CheckingItemHolder
        val recordEntity = recordEntityList[position]
        itemHolder.binding.tvWithdrawStatus.text = recordEntity.desc
        itemHolder.binding.tvWithdrawType.text = recordEntity.title
        // The Double is printed as Kotlin renders it, so 5.0 shows as "5.0元" and 0.3 as "0.3元".
        itemHolder.binding.tvWithdrawNum.text = recordEntity.amount.toString() + "元"
        itemHolder.binding.tvWithdrawTime.text = recordEntity.extract_time

    }

    private fun handleNormalRecord(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as NormalItemHolder
        val recordEntity = recordEntityList[position]
        itemHolder.binding.tvWithdrawTitle.text = recordEntity.title
        // Status 1 shows the failed icon, and any other non-zero status, such as 2, shows the
        // success icon. Status 0 never reaches this handler.
        if (recordEntity.status == 1) {
            itemHolder.binding.withdrawStatusIv.setBackgroundResource(R.drawable.withdraw_failed)
        }
        else {
            itemHolder.binding.withdrawStatusIv.setBackgroundResource(R.drawable.withdraw_success)
        }
        itemHolder.binding.tvWithdrawTime.text = recordEntity.extract_time
        itemHolder.binding.tvWithdrawCount.text = recordEntity.amount.toString() + "元"
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a row reused from a record that had a tip would keep showing that tip. Null and
        // "" both count as empty.
        if (TextUtils.isEmpty(recordEntity.tip)) {
            itemHolder.binding.layoutTips.visibility = View.GONE
        }
        else {
            itemHolder.binding.layoutTips.visibility = View.VISIBLE
            itemHolder.binding.tvWithdrawTip.text = recordEntity.tip
        }

    }

    override fun getItemCount(): Int {
        return recordEntityList.size
    }

    // status为0的记录使用审核中条目（viewType=1），其余使用普通条目（viewType=0）
    override fun getItemViewType(position: Int): Int {
        val recordEntity = recordEntityList[position]
        return if (recordEntity.status == 0) {
            1
        }
        else {
             0
        }
    }

    /**
     * Each holder keeps its binding so the bind handlers can reach the row views without looking
     * them up.
     */
    class CheckingItemHolder(itemView: View, var binding: WithdrawRecordItem1Binding) : RecyclerView.ViewHolder(
        itemView
    )

    class NormalItemHolder(itemView: View, var binding: WithdrawRecordItem2Binding) : RecyclerView.ViewHolder(
        itemView
    )
}
