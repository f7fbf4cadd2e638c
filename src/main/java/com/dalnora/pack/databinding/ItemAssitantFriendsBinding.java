/*
 * Gives typed references to the six child views of the item_assitant_friends layout, whose root is
 * a LinearLayout. Both inflate methods build the view tree and pass it to bind, which also serves
 * callers that already hold an inflated view. bind looks up the children in a fixed order and
 * calls the private constructor only after every lookup succeeds. Callers then read the public
 * final fields directly and place getRoot into a container.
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

public final class ItemAssitantFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBoyIv;

  @NonNull
  public final TextView itemBtTv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemGirlIv;

  @NonNull
  public final ImageView itemHeart;

  @NonNull
  public final TextView itemTitleTv;

  private ItemAssitantFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemBoyIv,
      @NonNull TextView itemBtTv, @NonNull TextView itemContentTv, @NonNull ImageView itemGirlIv,
      @NonNull ImageView itemHeart, @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemBoyIv = itemBoyIv;
    this.itemBtTv = itemBtTv;
    this.itemContentTv = itemContentTv;
    this.itemGirlIv = itemGirlIv;
    this.itemHeart = itemHeart;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssitantFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and no parent generates
    // layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssitantFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the root's layout
    // parameters; attaching happens below, and a true flag with a null parent fails on addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_assitant_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssitantFriendsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set just before each lookup, so a break reaches the throw with the name of the
    // first absent view; with both item_boy_iv and item_heart absent, the message names only
    // itemBoyIv.
    missingId: {
      missingId = "itemBoyIv";
      ImageView itemBoyIv = rootView.findViewById(R.id.item_boy_iv);
      if (itemBoyIv == null) {
        break missingId;
      }

      missingId = "itemBtTv";
      TextView itemBtTv = rootView.findViewById(R.id.item_bt_tv);
      if (itemBtTv == null) {
        break missingId;
      }

      missingId = "itemContentTv";
      TextView itemContentTv = rootView.findViewById(R.id.item_content_tv);
      if (itemContentTv == null) {
        break missingId;
      }

      missingId = "itemGirlIv";
      ImageView itemGirlIv = rootView.findViewById(R.id.item_girl_iv);
      if (itemGirlIv == null) {
        break missingId;
      }

      missingId = "itemHeart";
      ImageView itemHeart = rootView.findViewById(R.id.item_heart);
      if (itemHeart == null) {
        break missingId;
      }

      missingId = "itemTitleTv";
      TextView itemTitleTv = rootView.findViewById(R.id.item_title_tv);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException even when
      // every child was found.
      return new ItemAssitantFriendsBinding((LinearLayout) rootView, itemBoyIv, itemBtTv,
          itemContentTv, itemGirlIv, itemHeart, itemTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
