/*
 * Binds the item_create_item_big layout, a RelativeLayout root with two TextViews and one
 * ImageView. Both inflate methods end in bind, which builds the instance only after all three
 * lookups succeed. The final fields stay tied to the one view tree they were found in.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemCreateItemBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTitleTv;

  private ItemCreateItemBigBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemContentTv, @NonNull ImageView itemIv, @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemContentTv = itemContentTv;
    this.itemIv = itemIv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters; the manual add below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateItemBigBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks to the throw with the name stored just before it; with only item_iv
    // missing, the message ends in itemIv.
    missingId: {
      missingId = "itemContentTv";
      TextView itemContentTv = rootView.findViewById(R.id.item_content_tv);
      if (itemContentTv == null) {
        break missingId;
      }

      missingId = "itemIv";
      ImageView itemIv = rootView.findViewById(R.id.item_iv);
      if (itemIv == null) {
        break missingId;
      }

      missingId = "itemTitleTv";
      TextView itemTitleTv = rootView.findViewById(R.id.item_title_tv);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemCreateItemBigBinding((RelativeLayout) rootView, itemContentTv, itemIv,
          itemTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
