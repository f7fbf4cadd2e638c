/*
 * Holds typed references to the six views of the book reading layout. inflate always inflates
 * detached and then calls bind, which looks up each id in field order. bind returns a binding only
 * when all six are present; otherwise it throws a NullPointerException naming the first missing
 * field.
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
 * Views of activity_read_book.
 */
public final class ActivityReadBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Bound to R.id.book_play_iv, the id the activity's click switch tests.
   */
  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind with all views already checked non-null.
   */
  private ActivityReadBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView contentTv, @NonNull ProgressBar loadingView, @NonNull ImageView playIv,
      @NonNull ScrollView scrollView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentTv = contentTv;
    this.loadingView = loadingView;
    this.playIv = playIv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.activity_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBookBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets each missing lookup jump straight to the throw, with missingId
    // naming the field.
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "loadingView";
      ProgressBar loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "playIv";
      // The field name and the resource name differ here, so a missing book_play_iv is reported as
      // "playIv", not as the resource name.
      ImageView playIv = rootView.findViewById(R.id.book_play_iv);
      if (playIv == null) {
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

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityReadBookBinding((LinearLayout) rootView, backIv, contentTv, loadingView,
          playIv, scrollView, titleTv);
    }
    // Reached only by a break. For example, a layout lacking scroll_view but holding the four
    // views before it reports "Missing required view with ID: scrollView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
