/*
 * Holds direct references to the views of the outline layout: a back image, a scrolling content
 * column, continue and last-study texts, a progress bar and a title, all under a LinearLayout
 * root. Both inflate overloads end in bind. bind resolves the seven children by ID in a fixed
 * order and either returns one holder with every reference set or throws, naming the first child
 * it could not find. The holder keeps no state beyond these references.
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
 * Views of outline: the class outline, which grows inside contentLayout.
 */
public final class OutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final TextView lastStudyTv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  private OutlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout contentLayout, @NonNull TextView continueTv,
      @NonNull TextView lastStudyTv, @NonNull ProgressBar loadingView,
      @NonNull ScrollView scrollView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentLayout = contentLayout;
    this.continueTv = continueTv;
    this.lastStudyTv = lastStudyTv;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view the layout's own root. The optional attach happens
    // through addView, so bind never receives the parent.
    View root = inflater.inflate(R.layout.outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in field order and stop at the first gap. If both back_iv and title_tv are
    // absent, the message names only backIv.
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

      missingId = "continueTv";
      TextView continueTv = rootView.findViewById(R.id.continue_tv);
      if (continueTv == null) {
        break missingId;
      }

      missingId = "lastStudyTv";
      TextView lastStudyTv = rootView.findViewById(R.id.last_study_tv);
      if (lastStudyTv == null) {
        break missingId;
      }

      missingId = "loadingView";
      ProgressBar loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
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

      // The root passed to bind must be a LinearLayout. Another view type fails here with a
      // ClassCastException after every lookup has succeeded.
      return new OutlineBinding((LinearLayout) rootView, backIv, contentLayout, continueTv,
          lastStudyTv, loadingView, scrollView, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
