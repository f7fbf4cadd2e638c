/*
 * Binds the item_god_egg layout, a RelativeLayout root with two ImageViews, to typed fields.
 * inflate builds the tree and hands it to bind, which returns an instance only when both views are
 * found and throws otherwise.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemGodEggBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goldEggBottomIv;

  @NonNull
  public final ImageView goldEggIv;

  /**
   * Reached only from bind, with both views already checked for null.
   */
  private ItemGodEggBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goldEggBottomIv,
      @NonNull ImageView goldEggIv) {
    this.rootView = rootView;
    this.goldEggBottomIv = goldEggBottomIv;
    this.goldEggIv = goldEggIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGodEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGodEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_god_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGodEggBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // goldEggBottomIv is looked up first, so if both views are missing the message names
    // goldEggBottomIv.
    missingId: {
      missingId = "goldEggBottomIv";
      ImageView goldEggBottomIv = rootView.findViewById(R.id.gold_egg_bottom_iv);
      if (goldEggBottomIv == null) {
        break missingId;
      }

      missingId = "goldEggIv";
      ImageView goldEggIv = rootView.findViewById(R.id.gold_egg_iv);
      if (goldEggIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemGodEggBinding((RelativeLayout) rootView, goldEggBottomIv, goldEggIv);
    }
    // Only a break gets here; missingId then holds the name of the view that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
