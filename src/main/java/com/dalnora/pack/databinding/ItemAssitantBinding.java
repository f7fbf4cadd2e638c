/*
 * Binds the item_assitant layout, whose root is a LinearLayout holding three TextViews and one
 * ImageView found by id. inflate creates the tree unattached, optionally adds it to a parent, and
 * passes the root to bind. bind checks the four ids in order and throws on the first missing one,
 * naming its field.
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

public final class ItemAssitantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBtTv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemTitleIv;

  @NonNull
  public final TextView itemTitleTv;

  private ItemAssitantBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBtTv,
      @NonNull TextView itemContentTv, @NonNull ImageView itemTitleIv,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemBtTv = itemBtTv;
    this.itemContentTv = itemContentTv;
    this.itemTitleIv = itemTitleIv;
    this.itemTitleTv = itemTitleTv;
  }

  /**
   * This override narrows the return type of ViewBinding.getRoot to LinearLayout, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssitantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssitantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the item's own root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_assitant, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssitantBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // Each failed lookup breaks to the throw below. Example: if item_content_tv is absent,
    // itemBtTv is found first and the message ends with "itemContentTv".
    missingId: {
      id = R.id.item_bt_tv;
      TextView itemBtTv = rootView.findViewById(id);
      if (itemBtTv == null) {
        missingId = "itemBtTv";
        break missingId;
      }

      id = R.id.item_content_tv;
      TextView itemContentTv = rootView.findViewById(id);
      if (itemContentTv == null) {
        missingId = "itemContentTv";
        break missingId;
      }

      id = R.id.item_title_iv;
      ImageView itemTitleIv = rootView.findViewById(id);
      if (itemTitleIv == null) {
        missingId = "itemTitleIv";
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        missingId = "itemTitleTv";
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // four children are found.
      return new ItemAssitantBinding((LinearLayout) rootView, itemBtTv, itemContentTv, itemTitleIv,
          itemTitleTv);
    }
    // Reached only through a break, so the message always carries a field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
