/*
 * Shows a list of creation kinds in one of two row styles, chosen once per adapter by the big
 * flag. onCreateViewHolder inflates the big or the small binding, and onBindViewHolder tells the
 * two apart by the binding's class before filling title, line and icon. Each holder's click
 * handler looks its item up by the current adapter position and hands it to the listener.
 */
package com.dalnora.pack.fragment.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemCreateItemBigBinding;
import com.dalnora.pack.databinding.ItemCreateItemSmallBinding;
import com.dalnora.pack.fragment.create.vo.CreationStartListResponseVo;
import com.melneza.baseutils.ImageLoader;

import java.util.List;

/** The creation kinds of one section of the create tab: big cards with their line, or small ones. */
public class CreateListAdapter extends RecyclerView.Adapter<CreateListAdapter.ItemHolder> {
    private final Context mContext;
    private final List<CreationStartListResponseVo.DataDTO.InfoDTO> mList;
    /**
     * Fixed for the adapter's life, so every holder it creates uses the same row type and viewType
     * is never consulted.
     */
    private final boolean big;
    /**
     * May be set or replaced after holders exist, because the click handler reads it only at click
     * time.
     */
    private OnItemClickListener listener;

    public CreateListAdapter(Context context, List<CreationStartListResponseVo.DataDTO.InfoDTO> list, boolean big) {
        mContext = context;
        mList = list;
        this.big = big;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ItemHolder(big ? ItemCreateItemBigBinding.inflate(inflater, parent, false)
                : ItemCreateItemSmallBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        CreationStartListResponseVo.DataDTO.InfoDTO item = mList.get(position);
        // Only the big row has the second line (getLast_1), so the small branch sets just the
        // title and the icon.
        if (holder.binding instanceof ItemCreateItemBigBinding) {
            ItemCreateItemBigBinding b = (ItemCreateItemBigBinding) holder.binding;
            b.itemTitleTv.setText(item.getTitle_2());
            b.itemContentTv.setText(item.getLast_1());
            ImageLoader.load(b.itemIv, item.getImag(), R.drawable.ai_chat_logo);
        } else {
            ItemCreateItemSmallBinding b = (ItemCreateItemSmallBinding) holder.binding;
            b.itemTv.setText(item.getTitle_2());
            ImageLoader.load(b.itemIv, item.getImag(), R.drawable.ai_chat_logo);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        ItemHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                // Read on each click rather than captured at bind time, so the item stays right
                // after rows move. It is negative (NO_POSITION) while the row is being removed or
                // laid out, and such clicks are dropped.
                int position = getAdapterPosition();
                if (listener != null && position >= 0) {
                    listener.onItemClick(mList.get(position));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CreationStartListResponseVo.DataDTO.InfoDTO bean);
    }
}
