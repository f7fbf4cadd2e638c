/*
 * Base of the study lists: subclasses pass a row layout and implement bind, which turns one item
 * into a cover URL, title and subtitle for Holder.show. The base inflates the layout and looks up
 * its three views once per holder. On each bind it sets a click handler that reports the bound
 * item to the listener.
 */
package com.dalnora.pack.fragment.study;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.utils.DensityUtils;
import com.hshs.wst.R;
import com.melneza.baseutils.ImageLoader;

import java.util.List;

/**
 * A list of books or courses: each row (a layout with cover, title and subtitle) shows one item,
 * and a tap reports the item.
 */
public abstract class StudyAdapter<T> extends RecyclerView.Adapter<StudyAdapter.Holder> {
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item);
    }

    protected final Context context;
    private final List<T> list;
    /**
     * The layout must contain views with the ids cover, title and subtitle, since Holder looks
     * them up by those ids.
     */
    private final int layout;
    private OnItemClickListener<T> listener;

    StudyAdapter(Context context, List<T> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /** Fills the row with the item's cover URL, title and subtitle. */
    abstract void bind(Holder holder, T item);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = list.get(position);
        bind(holder, item);
        // Set on every bind and capturing the item, so a recycled row reports the item it now
        // shows. The listener is read at click time, so one set later still applies.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView subtitle;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }

        void show(String image, String title, String subtitle) {
            // The 8 dp value is converted to pixels for this device before it is passed to
            // ImageLoader.
            ImageLoader.load(cover, image, DensityUtils.dp2px(cover.getContext(), 8), R.drawable.default_book_bg);
            this.title.setText(title);
            this.subtitle.setText(subtitle);
        }
    }
}
