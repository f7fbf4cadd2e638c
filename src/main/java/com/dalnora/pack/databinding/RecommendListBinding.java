/*
 * Holds direct references to the views of the recommend_list layout: a back image, a content
 * column inside a ScrollView, an icon, a progress bar and a title, under a LinearLayout root. Both
 * inflate overloads pass the new root to bind. bind finds the six children by ID in a fixed order
 * and returns a holder only when every one exists; otherwise it throws, naming the first one it
 * could not find. The holder only exposes the views and keeps no other state.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Views of recommend_list: recommendations grow inside contentLayout.
 */
public final class RecommendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  private RecommendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconIv,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentLayout = contentLayout;
    this.iconIv = iconIv;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root, which bind needs. Attaching to the
    // parent, when requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListBinding bind(@NonNull View rootView) {
    String missingId;
    // Every step records its field name before looking it up, so the break reaches the throw with
    // the right name. For example, a missing progress_bar reports progressBar even though back_iv,
    // content_layout and icon_iv were found.
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "iconIv";
      ImageView iconIv = rootView.findViewById(R.id.icon_iv);
      if (iconIv == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all six lookups and then fails on this cast with
      // a ClassCastException.
      return new RecommendListBinding((LinearLayout) rootView, backIv, contentLayout, iconIv,
          progressBar, scrollView, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
