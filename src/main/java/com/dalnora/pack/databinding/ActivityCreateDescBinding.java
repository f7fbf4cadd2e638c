/*
 * Binds the RelativeLayout root of R.layout.activity_create_desc and sixteen of its descendants,
 * including a ProgressBar and a ScrollView, to public final fields. Instances come from bind,
 * either directly or through inflate, which builds the tree first. bind checks each id in
 * declaration order and throws on the first absent one, so construction happens only when all
 * sixteen exist. The constructor itself only copies references and does no checks.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * One instance per bound tree: the fields point into that tree, and binding a new tree yields a
 * new instance rather than updating this one.
 */
public final class ActivityCreateDescBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final TextView createCopy;

    @NonNull
    public final TextView createDateTv;

    @NonNull
    public final TextView createDetailTopTv;

    @NonNull
    public final TextView createDetailTv;

    /**
     * Declared as TextView, so the element with id create_line must be a TextView or a subclass
     * for the cast in bind to pass.
     */
    @NonNull
    public final TextView createLine;

    @NonNull
    public final TextView createNumTv;

    @NonNull
    public final TextView createTitleTv;

    @NonNull
    public final TextView editTagTv;

    @NonNull
    public final LinearLayout firstLl;

    @NonNull
    public final RelativeLayout firstRl;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView restartTv;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout topLl;

    /**
     * All seventeen parameters are non-null by contract, because bind calls this only after every
     * lookup has succeeded.
     */
    private ActivityCreateDescBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
            @NonNull TextView backTv, @NonNull TextView createCopy, @NonNull TextView createDateTv,
            @NonNull TextView createDetailTopTv, @NonNull TextView createDetailTv,
            @NonNull TextView createLine, @NonNull TextView createNumTv,
            @NonNull TextView createTitleTv, @NonNull TextView editTagTv,
            @NonNull LinearLayout firstLl, @NonNull RelativeLayout firstRl,
            @NonNull ProgressBar progress, @NonNull TextView restartTv,
            @NonNull ScrollView scrollView, @NonNull RelativeLayout topLl) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backTv = backTv;
        this.createCopy = createCopy;
        this.createDateTv = createDateTv;
        this.createDetailTopTv = createDetailTopTv;
        this.createDetailTv = createDetailTv;
        this.createLine = createLine;
        this.createNumTv = createNumTv;
        this.createTitleTv = createTitleTv;
        this.editTagTv = editTagTv;
        this.firstLl = firstLl;
        this.firstRl = firstRl;
        this.progress = progress;
        this.restartTv = restartTv;
        this.scrollView = scrollView;
        this.topLl = topLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Typed as RelativeLayout to match the cast in bind.
        return rootView;
    }

    @NonNull
    public static ActivityCreateDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so addView below is the single
        // attachment point, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_create_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateDescBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the first missing view can be reported.
        int id;
        String missingId;
        // Sixteen checks in declaration order. Any break skips the remaining lookups and the
        // constructor and lands on the throw, so a partly filled binding is never created.
        missingId: {
            id = R.id.back_iv;
            missingId = "backIv";
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.back_tv;
            missingId = "backTv";
            TextView backTv = rootView.findViewById(id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.create_copy;
            missingId = "createCopy";
            TextView createCopy = rootView.findViewById(id);
            if (createCopy == null) {
                break missingId;
            }

            id = R.id.create_date_tv;
            missingId = "createDateTv";
            TextView createDateTv = rootView.findViewById(id);
            if (createDateTv == null) {
                break missingId;
            }

            id = R.id.create_detail_top_tv;
            missingId = "createDetailTopTv";
            TextView createDetailTopTv = rootView.findViewById(id);
            if (createDetailTopTv == null) {
                break missingId;
            }

            id = R.id.create_detail_tv;
            missingId = "createDetailTv";
            TextView createDetailTv = rootView.findViewById(id);
            if (createDetailTv == null) {
                break missingId;
            }

            id = R.id.create_line;
            missingId = "createLine";
            TextView createLine = rootView.findViewById(id);
            if (createLine == null) {
                break missingId;
            }

            id = R.id.create_num_tv;
            missingId = "createNumTv";
            TextView createNumTv = rootView.findViewById(id);
            if (createNumTv == null) {
                break missingId;
            }

            id = R.id.create_title_tv;
            missingId = "createTitleTv";
            TextView createTitleTv = rootView.findViewById(id);
            if (createTitleTv == null) {
                break missingId;
            }

            id = R.id.edit_tag_tv;
            missingId = "editTagTv";
            TextView editTagTv = rootView.findViewById(id);
            if (editTagTv == null) {
                break missingId;
            }

            id = R.id.first_ll;
            missingId = "firstLl";
            LinearLayout firstLl = rootView.findViewById(id);
            if (firstLl == null) {
                break missingId;
            }

            id = R.id.first_rl;
            missingId = "firstRl";
            RelativeLayout firstRl = rootView.findViewById(id);
            if (firstRl == null) {
                break missingId;
            }

            id = R.id.progress;
            missingId = "progress";
            // Looked up as ProgressBar; an element with this id that is not a ProgressBar fails
            // the implicit cast with ClassCastException instead of the missing-view exception.
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.restart_tv;
            missingId = "restartTv";
            TextView restartTv = rootView.findViewById(id);
            if (restartTv == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            missingId = "scrollView";
            // findViewById searches the whole subtree, so views placed inside this ScrollView are
            // found by the lookups just as direct children of the root are.
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.top_ll;
            missingId = "topLl";
            RelativeLayout topLl = rootView.findViewById(id);
            if (topLl == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; many adjacent
            // parameters share the TextView type, so a swap would still compile but bind views to
            // the wrong fields.
            return new ActivityCreateDescBinding((RelativeLayout) rootView, backIv, backTv,
                    createCopy, createDateTv, createDetailTopTv, createDetailTv, createLine,
                    createNumTv, createTitleTv, editTagTv, firstLl, firstRl, progress, restartTv,
                    scrollView, topLl);
        }
        // Example: with R.id.progress missing, lookups one to twelve pass, the thirteenth breaks
        // with missingId set to progress, and restartTv, scrollView and topLl are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
