/*
 * Binds nine child views of R.layout.activity_create plus its RelativeLayout root. inflate builds
 * the tree and hands it to bind. bind looks up each id in the same order as the fields and leaves
 * the labeled block at the first missing view; otherwise it hands all of them to the private
 * constructor.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * There are no setters and every field is final, so pointing at different views means binding a
 * tree again and getting a new instance.
 */
public final class ActivityCreateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView bottomAll;

    @NonNull
    public final TextView bottomDel;

    @NonNull
    public final RelativeLayout bottomRl;

    @NonNull
    public final TextView createEditTv;

    @NonNull
    public final TextView emptyCreateTv;

    @NonNull
    public final LinearLayout noRecord;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout topLl;

    private ActivityCreateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
            @NonNull TextView bottomAll, @NonNull TextView bottomDel,
            @NonNull RelativeLayout bottomRl, @NonNull TextView createEditTv,
            @NonNull TextView emptyCreateTv, @NonNull LinearLayout noRecord,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topLl) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.bottomAll = bottomAll;
        this.bottomDel = bottomDel;
        this.bottomRl = bottomRl;
        this.createEditTv = createEditTv;
        this.emptyCreateTv = emptyCreateTv;
        this.noRecord = noRecord;
        this.recyclerView = recyclerView;
        this.topLl = topLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; nothing is added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of attachToParent, so the inflater never attaches;
        // the explicit addView below does it and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the first missing view can be reported.
        int id;
        String missingId;
        // Checks follow declaration order, backIv first and topLl ninth. The block exits normally
        // only through the return, so the throw after it is reached only by a break.
        missingId: {
            id = R.id.back_iv;
            missingId = "backIv";
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bottom_all;
            missingId = "bottomAll";
            TextView bottomAll = rootView.findViewById(id);
            if (bottomAll == null) {
                break missingId;
            }

            id = R.id.bottom_del;
            missingId = "bottomDel";
            TextView bottomDel = rootView.findViewById(id);
            if (bottomDel == null) {
                break missingId;
            }

            id = R.id.bottom_rl;
            missingId = "bottomRl";
            RelativeLayout bottomRl = rootView.findViewById(id);
            if (bottomRl == null) {
                break missingId;
            }

            id = R.id.create_edit_tv;
            missingId = "createEditTv";
            TextView createEditTv = rootView.findViewById(id);
            if (createEditTv == null) {
                break missingId;
            }

            id = R.id.empty_create_tv;
            missingId = "emptyCreateTv";
            TextView emptyCreateTv = rootView.findViewById(id);
            if (emptyCreateTv == null) {
                break missingId;
            }

            id = R.id.no_record;
            missingId = "noRecord";
            LinearLayout noRecord = rootView.findViewById(id);
            if (noRecord == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            missingId = "recyclerView";
            // The lookup covers rootView itself and all descendants, so the RecyclerView can sit
            // at any depth in the layout.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top_ll;
            missingId = "topLl";
            RelativeLayout topLl = rootView.findViewById(id);
            if (topLl == null) {
                break missingId;
            }

            // The root cast assumes the tree's top element is a RelativeLayout; calling bind on
            // another tree with matching ids but a different root type fails here.
            return new ActivityCreateBinding((RelativeLayout) rootView, backIv, bottomAll,
                    bottomDel, bottomRl, createEditTv, emptyCreateTv, noRecord, recyclerView,
                    topLl);
        }
        // Example: if R.id.no_record is absent, lookups one to six succeed, the seventh breaks,
        // and the exception reads Missing required view with ID: noRecord.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
