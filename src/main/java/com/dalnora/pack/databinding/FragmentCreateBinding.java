/*
 * Wraps the fragment_create layout, exposing its RelativeLayout root and four required children,
 * one of which, parentLl, is a LinearLayout. inflate creates the tree and defers to bind. bind
 * finds each child by id in field order and builds the binding only when none is missing.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.R;

public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView openMemberIv;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final ImageView topMyCreate;

  private FragmentCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView openMemberIv, @NonNull LinearLayout parentLl,
      @NonNull RelativeLayout topLl, @NonNull ImageView topMyCreate) {
    this.rootView = rootView;
    this.openMemberIv = openMemberIv;
    this.parentLl = parentLl;
    this.topLl = topLl;
    this.topMyCreate = topMyCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root stays the layout's own top view. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Each assignment to missingId comes before its lookup, so a break leaves the name of the view
    // that failed. For instance, a missing top_ll gives a message ending in topLl, and
    // top_my_create is then never searched.
    missingId: {
      missingId = "openMemberIv";
      LottieAnimationView openMemberIv = rootView.findViewById(R.id.open_member_iv);
      if (openMemberIv == null) {
        break missingId;
      }

      missingId = "parentLl";
      LinearLayout parentLl = rootView.findViewById(R.id.parent_ll);
      if (parentLl == null) {
        break missingId;
      }

      missingId = "topLl";
      RelativeLayout topLl = rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      missingId = "topMyCreate";
      ImageView topMyCreate = rootView.findViewById(R.id.top_my_create);
      if (topMyCreate == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root passed to bind is of
      // another type, even when every child was found.
      return new FragmentCreateBinding((RelativeLayout) rootView, openMemberIv, parentLl, topLl,
          topMyCreate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
