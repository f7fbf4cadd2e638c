/*
 * Binds the item_friend layout, whose root is a LinearLayout, to fields for four TextViews and two
 * ImageViews. inflate builds the tree and delegates to bind. bind finds each view by id under the
 * root and builds the object only once all six are found, throwing otherwise, so callers can use
 * every field without null checks.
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

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAboutTv;

  @NonNull
  public final TextView itemFriendContinue;

  @NonNull
  public final ImageView itemFriendIv;

  @NonNull
  public final ImageView itemFriendsChoiceIv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameBot;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private ItemFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAboutTv,
      @NonNull TextView itemFriendContinue, @NonNull ImageView itemFriendIv,
      @NonNull ImageView itemFriendsChoiceIv, @NonNull TextView itemName,
      @NonNull TextView itemNameBot) {
    this.rootView = rootView;
    this.itemAboutTv = itemAboutTv;
    this.itemFriendContinue = itemFriendContinue;
    this.itemFriendIv = itemFriendIv;
    this.itemFriendsChoiceIv = itemFriendsChoiceIv;
    this.itemName = itemName;
    this.itemNameBot = itemNameBot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use the parent's layout params
    // without adding the view. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // missingId is updated before each findViewById. When a lookup returns null, the break carries
    // that field's name to the throw below.
    missingId: {
      missingId = "itemAboutTv";
      TextView itemAboutTv = rootView.findViewById(R.id.item_about_tv);
      if (itemAboutTv == null) {
        break missingId;
      }

      missingId = "itemFriendContinue";
      TextView itemFriendContinue = rootView.findViewById(R.id.item_friend_continue);
      if (itemFriendContinue == null) {
        break missingId;
      }

      missingId = "itemFriendIv";
      ImageView itemFriendIv = rootView.findViewById(R.id.item_friend_iv);
      if (itemFriendIv == null) {
        break missingId;
      }

      missingId = "itemFriendsChoiceIv";
      ImageView itemFriendsChoiceIv = rootView.findViewById(R.id.item_friends_choice_iv);
      if (itemFriendsChoiceIv == null) {
        break missingId;
      }

      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "itemNameBot";
      TextView itemNameBot = rootView.findViewById(R.id.item_name_bot);
      if (itemNameBot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemFriendBinding((LinearLayout) rootView, itemAboutTv, itemFriendContinue,
          itemFriendIv, itemFriendsChoiceIv, itemName, itemNameBot);
    }
    // The message uses the field name, e.g. itemFriendsChoiceIv, not the resource id
    // item_friends_choice_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
