/*
 * Shows a list of saved friends as RecyclerView rows. Each row shows an avatar from a local file
 * when that file exists, or else a gendered default drawable, along with the nick name,
 * relationship and character. A flag set through setEdit swaps each row's continue marker for a
 * choice icon that follows the bean's isChoice. A row tap is passed to the single
 * OnItemClickListener together with the adapter position. The adapter keeps the caller's list
 * reference, so changes the caller makes appear after it notifies the adapter.
 */
package com.dalnora.pack.fragment.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.ImageLoader;
import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemFriendBinding;

import java.io.File;
import java.util.ArrayList;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FriendListAdapter";
    private Context mContext;
    private ArrayList<FriendBean> mList;
    /**
     * Read in onBindViewHolder. When true, every row shows the choice icon and hides the continue
     * marker.
     */
    private boolean isEdit;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    /**
     * 定义一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The context may be null here, because onCreateViewHolder then takes it from the parent view.
     */
    public FriendListAdapter(Context mContext, ArrayList<FriendBean> list) {
        super();
        this.mContext = mContext;
        this.mList = list;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every current row so its visibility follows the new flag. This reads
        // mList.size(), so the list must not be null when this is called.
        notifyItemRangeChanged(0, mList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This fallback lets the adapter be built without a context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ItemFriendBinding binding = ItemFriendBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderTemp, int position) {
        // A position outside the list is skipped, and the holder keeps whatever it showed before.
        if (mList != null && mList.size() != 0 && position >= 0 && position < mList.size()) {
            FriendBean bean = mList.get(position);
            ViewFirstHolder holder = (ViewFirstHolder) holderTemp;
            // Null when the path is empty or no file is there, which selects the default drawable
            // below.
            File file = getExistingFile(bean.getFilePath());
            // Any gender other than "female", "male" included, takes the boy drawables. getGender
            // must not return null, because equals is called on it.
            if (bean.getGender().equals("female")) {
                if (file == null) {
                    holder.binding.itemFriendIv.setImageResource(R.drawable.chat_girl);
                } else {
                    // The same girl drawable is passed to ImageLoader along with the file.
                    ImageLoader.loadImage(holder.binding.itemFriendIv, file, R.drawable.chat_girl);
                }
            } else {
                if (file == null) {
                    holder.binding.itemFriendIv.setImageResource(R.drawable.chat_boy);
                } else {
                    ImageLoader.loadImage(holder.binding.itemFriendIv, file, R.drawable.chat_boy);
                }
            }
            holder.binding.itemName.setText(bean.getNick_name());
            holder.binding.itemAboutTv.setText(bean.getRelationship());
            holder.binding.itemNameBot.setText(bean.getCharacter());
            // In edit mode the choice icon reflects isChoice. Outside it, only the continue marker
            // shows.
            if (isEdit) {
                holder.binding.itemFriendContinue.setVisibility(View.GONE);
                holder.binding.itemFriendsChoiceIv.setVisibility(View.VISIBLE);
                if (bean.isChoice()) {
                    holder.binding.itemFriendsChoiceIv.setImageResource(R.drawable.item_friends_choice);
                } else {
                    holder.binding.itemFriendsChoiceIv.setImageResource(R.drawable.item_friends_unchoice);
                }
            } else {
                holder.binding.itemFriendContinue.setVisibility(View.VISIBLE);
                holder.binding.itemFriendsChoiceIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public ItemFriendBinding binding;

        public ViewFirstHolder(View view, ItemFriendBinding binding) {
            super(view);
            this.binding = binding;
            view.setOnClickListener(v -> {
                // getAdapterPosition can return -1 while a layout update is pending. The range
                // check below drops such taps, and taps that land after the list has shrunk.
                int position = getAdapterPosition();
                if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    /**
     * Returns the file only when the path is non-empty and the file exists. Otherwise, or on any
     * exception (which is logged), it returns null.
     */
    private File getExistingFile(String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
