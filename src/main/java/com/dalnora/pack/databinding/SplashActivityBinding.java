/*
 * Gives typed access to the splash layout's RelativeLayout root and five children: two ImageViews
 * and three RelativeLayouts. inflate turns the layout resource into views and passes the root to
 * bind. bind finds each child by id and builds the holder only when all five are present.
 * Otherwise it throws a NullPointerException carrying the missing field's name.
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

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newGuideContinue;

  @NonNull
  public final RelativeLayout newGuideLl;

  @NonNull
  public final RelativeLayout newGuideLlFirst;

  @NonNull
  public final RelativeLayout newGuideLlSecond;

  @NonNull
  public final ImageView newGuideUse;

  /**
   * Reachable only from bind, so every field receives a view that has already been checked for
   * null.
   */
  private SplashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newGuideContinue, @NonNull RelativeLayout newGuideLl,
      @NonNull RelativeLayout newGuideLlFirst, @NonNull RelativeLayout newGuideLlSecond,
      @NonNull ImageView newGuideUse) {
    this.rootView = rootView;
    this.newGuideContinue = newGuideContinue;
    this.newGuideLl = newGuideLl;
    this.newGuideLlFirst = newGuideLlFirst;
    this.newGuideLlSecond = newGuideLlSecond;
    this.newGuideUse = newGuideUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, not parent. addView
    // then attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    // If newGuideLlFirst and newGuideLlSecond are both missing, newGuideLlFirst is reported
    // because it comes first in lookup order. newGuideLlSecond is never searched.
    missingId: {
      id = R.id.new_guide_continue;
      ImageView newGuideContinue = rootView.findViewById(id);
      if (newGuideContinue == null) {
        missingId = "newGuideContinue";
        break missingId;
      }

      id = R.id.new_guide_ll;
      RelativeLayout newGuideLl = rootView.findViewById(id);
      if (newGuideLl == null) {
        missingId = "newGuideLl";
        break missingId;
      }

      id = R.id.new_guide_ll_first;
      RelativeLayout newGuideLlFirst = rootView.findViewById(id);
      if (newGuideLlFirst == null) {
        missingId = "newGuideLlFirst";
        break missingId;
      }

      id = R.id.new_guide_ll_second;
      RelativeLayout newGuideLlSecond = rootView.findViewById(id);
      if (newGuideLlSecond == null) {
        missingId = "newGuideLlSecond";
        break missingId;
      }

      id = R.id.new_guide_use;
      ImageView newGuideUse = rootView.findViewById(id);
      if (newGuideUse == null) {
        missingId = "newGuideUse";
        break missingId;
      }

      // Casting the root to RelativeLayout means bind must receive a RelativeLayout root. A root
      // of any other view type throws ClassCastException.
      return new SplashActivityBinding((RelativeLayout) rootView, newGuideContinue, newGuideLl,
          newGuideLlFirst, newGuideLlSecond, newGuideUse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
