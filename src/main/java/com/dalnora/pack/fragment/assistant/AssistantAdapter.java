/*
 * Shows assistant entries in a RecyclerView with two row layouts. The layout is chosen by each
 * entry's type: type 1 gets the friends row, and every other value gets the row that also loads an
 * image. The adapter keeps the list it was given by reference, so the caller can change its
 * contents and then notify the adapter. Clicks are resolved to the entry at the holder's current
 * position and handed to an optional ItemClickListener.
 */
package com.dalnora.pack.fragment.assistant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.ImageLoader;
import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemAssitantBinding;
import com.dalnora.pack.databinding.ItemAssitantFriendsBinding;

import java.util.List;

public class AssistantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list object itself. Edits made elsewhere appear here once the adapter is
     * notified.
     */
    private List<AssistantEntry.DataDTO.AssistantInfoDTO> mList;
    private ItemClickListener listener;
    /**
     * View type codes returned by getItemViewType. They are also compared by the fragment's span
     * lookup to size rows.
     */
    public static final int ITEM_VIEW_TYPE_FRIENDS = 1;
    public static final int ITEM_VIEW_TYPE_OTHER = 2;
    private Context mContext;
    private static final String TAG = "AssistantAdapter";

    public interface ItemClickListener {
        void onItemClick(View v, AssistantEntry.DataDTO.AssistantInfoDTO data);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public AssistantAdapter(Context mContext, List<AssistantEntry.DataDTO.AssistantInfoDTO> list) {
        this.mContext = mContext;
        this.mList=list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one, because
        // LayoutInflater.from needs a context.
        if (mContext==null){
            mContext=parent.getContext();
        }
        if (viewType == ITEM_VIEW_TYPE_FRIENDS) {
            ItemAssitantFriendsBinding binding=ItemAssitantFriendsBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFriendsHolder(binding.getRoot(), binding);
        } else {
            ItemAssitantBinding binding = ItemAssitantBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(binding.getRoot(), binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips positions outside the list so that a bind arriving after the list shrinks does not
        // throw.
        if (null == mList || mList.size() == 0) return;
        if (position < 0 || position >= mList.size()) return;
        AssistantEntry.DataDTO.AssistantInfoDTO assistantInfoDTO=mList.get(position);
        if (getItemViewType(position) == ITEM_VIEW_TYPE_FRIENDS) {
            ViewFriendsHolder viewFriendsHolder= (ViewFriendsHolder) holder;
            viewFriendsHolder.binding.itemTitleTv.setText(assistantInfoDTO.getCategory());
            viewFriendsHolder.binding.itemContentTv.setText(assistantInfoDTO.getBubble());
            viewFriendsHolder.binding.itemBtTv.setText(assistantInfoDTO.getButton());
        }else {
            ViewFirstHolder viewFirstHolder= (ViewFirstHolder) holder;
            viewFirstHolder.binding.itemTitleTv.setText(assistantInfoDTO.getCategory());
            viewFirstHolder.binding.itemContentTv.setText(assistantInfoDTO.getBubble());
            viewFirstHolder.binding.itemBtTv.setText(assistantInfoDTO.getButton());
            // Only the non-friends row loads an image; it comes from getImag, with avatar_default
            // passed alongside.
            ImageLoader.load(viewFirstHolder.binding.itemTitleIv,assistantInfoDTO.getImag(),R.drawable.avatar_default);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (null == mList || mList.size() == 0) {
            return position;
        }
        // Maps the entry's raw type: 1 becomes ITEM_VIEW_TYPE_FRIENDS (1), and any other value,
        // such as 0 or 3, becomes ITEM_VIEW_TYPE_OTHER (2).
        int type=mList.get(position).getType();
        if (type==1){
            return ITEM_VIEW_TYPE_FRIENDS;
        }else {
            return ITEM_VIEW_TYPE_OTHER;
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * An inner class, so the click lambda reads the adapter's current mList and listener at click
     * time.
     */
    public final class ViewFriendsHolder extends RecyclerView.ViewHolder {
        public ItemAssitantFriendsBinding binding;
        public ViewFriendsHolder(View itemView, ItemAssitantFriendsBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener((v) -> {
               // The position is read on each click rather than at creation because holders are
               // recycled across positions. getAdapterPosition returns -1 while a layout update is
               // pending, and the range check below rejects that value.
               int pos=getAdapterPosition();
                if (null == mList || mList.size() == 0) return;
                if (pos < 0 || pos >= mList.size()) return;
                // With no listener set, clicks are ignored.
                if (listener!=null){
                    listener.onItemClick(v,mList.get(pos));
                }
            });
        }
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemAssitantBinding binding;
        public ViewFirstHolder(View itemView, ItemAssitantBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener((v) -> {
                // Same click handling as the friends holder: look up the current position, check
                // its range, then forward the entry.
                int pos=getAdapterPosition();
                if (null == mList || mList.size() == 0) return;
                if (pos < 0 || pos >= mList.size()) return;
                if (listener!=null){
                    listener.onItemClick(v,mList.get(pos));
                }
            });
        }
    }






}
