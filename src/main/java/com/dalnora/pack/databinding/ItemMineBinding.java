/*
 * Binds the item_mine layout to fields for a nested LinearLayout, an ImageView and a TextView
 * under a LinearLayout root. Callers get an instance through inflate or bind. bind checks all
 * three lookups before calling the private constructor and throws on the first one that fails.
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

public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineItem;

  @NonNull
  public final ImageView mineItemIcon;

  @NonNull
  public final TextView mineItemName;

  private ItemMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mineItem,
      @NonNull ImageView mineItemIcon, @NonNull TextView mineItemName) {
    this.rootView = rootView;
    this.mineItem = mineItem;
    this.mineItemIcon = mineItemIcon;
    this.mineItemName = mineItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true and then added by addView.
    // Here the parent only lends layout params.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Lookups run in the order mineItem, mineItemIcon, mineItemName, and the first one that
    // returns null ends the block.
    missingId: {
      missingId = "mineItem";
      LinearLayout mineItem = rootView.findViewById(R.id.mine_item);
      if (mineItem == null) {
        break missingId;
      }

      missingId = "mineItemIcon";
      ImageView mineItemIcon = rootView.findViewById(R.id.mine_item_icon);
      if (mineItemIcon == null) {
        break missingId;
      }

      missingId = "mineItemName";
      TextView mineItemName = rootView.findViewById(R.id.mine_item_name);
      if (mineItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMineBinding((LinearLayout) rootView, mineItem, mineItemIcon, mineItemName);
    }
    // Message example: 'Missing required view with ID: mineItemIcon'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
