/*
 * Binds the item_my_create layout to fields for five TextViews and an ImageView under a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind resolves the six
 * views in field order, and the private constructor runs only when all were found, so no field of
 * a returned instance is null.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemMyCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createDateTv;

  @NonNull
  public final TextView createDetailTv;

  @NonNull
  public final TextView createNumTv;

  @NonNull
  public final TextView createTitleTv;

  @NonNull
  public final TextView createTvFirst;

  @NonNull
  public final ImageView editIv;

  /**
   * Private, so bind is the only producer, and its null checks guard each argument.
   */
  private ItemMyCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView createDateTv,
      @NonNull TextView createDetailTv, @NonNull TextView createNumTv,
      @NonNull TextView createTitleTv, @NonNull TextView createTvFirst,
      @NonNull ImageView editIv) {
    this.rootView = rootView;
    this.createDateTv = createDateTv;
    this.createDetailTv = createDetailTv;
    this.createNumTv = createNumTv;
    this.createTitleTv = createTitleTv;
    this.createTvFirst = createTvFirst;
    this.editIv = editIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, and attachment happens below through addView, so bind
    // sees the same root either way. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_my_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreateBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each step records the field name before its lookup. A break therefore leaves missingId
    // naming the absent view, e.g. createNumTv if create_num_tv is not in the tree.
    missingId: {
      missingId = "createDateTv";
      TextView createDateTv = rootView.findViewById(R.id.create_date_tv);
      if (createDateTv == null) {
        break missingId;
      }

      missingId = "createDetailTv";
      TextView createDetailTv = rootView.findViewById(R.id.create_detail_tv);
      if (createDetailTv == null) {
        break missingId;
      }

      missingId = "createNumTv";
      TextView createNumTv = rootView.findViewById(R.id.create_num_tv);
      if (createNumTv == null) {
        break missingId;
      }

      missingId = "createTitleTv";
      TextView createTitleTv = rootView.findViewById(R.id.create_title_tv);
      if (createTitleTv == null) {
        break missingId;
      }

      missingId = "createTvFirst";
      TextView createTvFirst = rootView.findViewById(R.id.create_tv_first);
      if (createTvFirst == null) {
        break missingId;
      }

      missingId = "editIv";
      ImageView editIv = rootView.findViewById(R.id.edit_iv);
      if (editIv == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new ItemMyCreateBinding((LinearLayout) rootView, createDateTv, createDetailTv,
          createNumTv, createTitleTv, createTvFirst, editIv);
    }
    // The thrown message joins a fixed prefix with the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
