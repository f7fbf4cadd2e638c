/*
 * Wraps the activity_personalized layout in an object that exposes its seven child views as
 * non-null public fields, along with its RelativeLayout root. Callers use an inflate overload to
 * build the tree, which then goes to bind. bind can also be called on its own with a view already
 * inflated from this layout. Every lookup must succeed before the private constructor runs;
 * otherwise a NullPointerException names the first missing field.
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
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityPersonalizedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView checkboxIcon;

  @NonNull
  public final RelativeLayout itemAvatar;

  @NonNull
  public final ImageView itemAvatarIv;

  @NonNull
  public final TextView itemAvatarTv;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout topLl;

  private ActivityPersonalizedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView checkboxIcon, @NonNull RelativeLayout itemAvatar,
      @NonNull ImageView itemAvatarIv, @NonNull TextView itemAvatarTv,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.checkboxIcon = checkboxIcon;
    this.itemAvatar = itemAvatar;
    this.itemAvatarIv = itemAvatarIv;
    this.itemAvatarTv = itemAvatarTv;
    this.layoutContent = layoutContent;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // parent; attaching is done separately, and bind always gets the RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_personalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // missingId is assigned before each lookup so that a break leaves it naming the view that
    // failed; because the block ends in a return, the throw runs only after a break.
    missingId: {
      missingId = "backIv";
      ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "checkboxIcon";
      ImageView checkboxIcon = (ImageView) rootView.findViewById(R.id.checkbox_icon);
      if (checkboxIcon == null) {
        break missingId;
      }

      missingId = "itemAvatar";
      RelativeLayout itemAvatar = (RelativeLayout) rootView.findViewById(R.id.item_avatar);
      if (itemAvatar == null) {
        break missingId;
      }

      missingId = "itemAvatarIv";
      ImageView itemAvatarIv = (ImageView) rootView.findViewById(R.id.item_avatar_iv);
      if (itemAvatarIv == null) {
        break missingId;
      }

      missingId = "itemAvatarTv";
      TextView itemAvatarTv = (TextView) rootView.findViewById(R.id.item_avatar_tv);
      if (itemAvatarTv == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "topLl";
      RelativeLayout topLl = (RelativeLayout) rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // bind must receive a RelativeLayout; any other root type fails this cast with
      // ClassCastException after all lookups pass.
      return new ActivityPersonalizedBinding((RelativeLayout) rootView, backIv, checkboxIcon,
          itemAvatar, itemAvatarIv, itemAvatarTv, layoutContent, topLl);
    }
    // Example: if the layout has no top_ll, all six earlier lookups pass and the message ends in
    // topLl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
