/*
 * Binds five child views of R.layout.activity_cashing_record, whose root is a LinearLayout, to
 * public fields. inflate builds the tree and delegates to bind. bind resolves each id in order and
 * stops at the first missing one; if none is missing, it constructs an instance whose fields are
 * all non-null.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Fields are final and assigned once by the private constructor, which only bind invokes, so a
 * binding keeps pointing at the tree it was built from.
 */
public final class ActivityCashingRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout noCashingRecord;

    @NonNull
    public final RecyclerView reviewingCashingList;

    @NonNull
    public final ImageView topCleanIv;

    @NonNull
    public final RelativeLayout topLl;

    private ActivityCashingRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull LinearLayout noCashingRecord,
            @NonNull RecyclerView reviewingCashingList, @NonNull ImageView topCleanIv,
            @NonNull RelativeLayout topLl) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.noCashingRecord = noCashingRecord;
        this.reviewingCashingList = reviewingCashingList;
        this.topCleanIv = topCleanIv;
        this.topLl = topLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCashingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned detached, and the
        // caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashingRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cashing_record, parent, false);
        if (attachToParent) {
            // Attachment happens here rather than in the inflater call above, which always passes
            // false, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCashingRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the first missing view can be reported.
        int id;
        String missingId;
        missingId: {
            id = R.id.back_iv;
            missingId = "backIv";
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.no_cashing_record;
            missingId = "noCashingRecord";
            LinearLayout noCashingRecord = rootView.findViewById(id);
            if (noCashingRecord == null) {
                break missingId;
            }

            id = R.id.reviewing_cashing_list;
            missingId = "reviewingCashingList";
            // Typed as RecyclerView, so an element with this id of an unrelated class makes the
            // assignment fail with ClassCastException rather than taking the null break.
            RecyclerView reviewingCashingList = rootView.findViewById(id);
            if (reviewingCashingList == null) {
                break missingId;
            }

            id = R.id.top_clean_iv;
            missingId = "topCleanIv";
            ImageView topCleanIv = rootView.findViewById(id);
            if (topCleanIv == null) {
                break missingId;
            }

            id = R.id.top_ll;
            missingId = "topLl";
            RelativeLayout topLl = rootView.findViewById(id);
            if (topLl == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a LinearLayout for the
            // cast to hold.
            return new ActivityCashingRecordBinding((LinearLayout) rootView, backIv,
                    noCashingRecord, reviewingCashingList, topCleanIv, topLl);
        }
        // Example: if R.id.top_clean_iv is absent, the first three lookups pass, the fourth breaks
        // out, and the message ends in topCleanIv; topLl is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
