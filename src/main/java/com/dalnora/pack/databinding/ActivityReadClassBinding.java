/*
 * Holds typed references to the nine views of the chapter reading layout, which adds course and
 * chapter names, a bottom bar and a next-chapter link to the content, loading and play views.
 * inflate always inflates detached, attaches by hand if asked, then calls bind. bind checks the
 * ids in field order and builds the binding only when every one is found; the first gap ends the
 * checks with a NullPointerException naming that field.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Views of activity_read_class.
 */
public final class ActivityReadClassBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView chapterNameTv;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView nextChapterTv;

  /**
   * Bound to R.id.chapter_play_iv, the id the activity's click switch tests.
   */
  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private ActivityReadClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout bottomRl, @NonNull TextView chapterNameTv,
      @NonNull TextView classNameTv, @NonNull TextView contentTv, @NonNull ProgressBar loadingView,
      @NonNull TextView nextChapterTv, @NonNull ImageView playIv, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomRl = bottomRl;
    this.chapterNameTv = chapterNameTv;
    this.classNameTv = classNameTv;
    this.contentTv = contentTv;
    this.loadingView = loadingView;
    this.nextChapterTv = nextChapterTv;
    this.playIv = playIv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, then added below; passing true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.activity_read_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadClassBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the view just looked
    // for.
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "bottomRl";
      RelativeLayout bottomRl = rootView.findViewById(R.id.bottom_rl);
      if (bottomRl == null) {
        break missingId;
      }

      missingId = "chapterNameTv";
      // Lookups run in field order. For example, if back_iv and bottom_rl exist but
      // chapter_name_tv does not, the loop stops here and the later views are never searched.
      TextView chapterNameTv = rootView.findViewById(R.id.chapter_name_tv);
      if (chapterNameTv == null) {
        break missingId;
      }

      missingId = "classNameTv";
      TextView classNameTv = rootView.findViewById(R.id.class_name_tv);
      if (classNameTv == null) {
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

      missingId = "nextChapterTv";
      TextView nextChapterTv = rootView.findViewById(R.id.next_chapter_tv);
      if (nextChapterTv == null) {
        break missingId;
      }

      missingId = "playIv";
      // The field is playIv, but the resource id is chapter_play_iv; a missing view is reported by
      // the field name.
      ImageView playIv = rootView.findViewById(R.id.chapter_play_iv);
      if (playIv == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ActivityReadClassBinding((LinearLayout) rootView, backIv, bottomRl, chapterNameTv,
          classNameTv, contentTv, loadingView, nextChapterTv, playIv, scrollView);
    }
    // Reached only through a break. The chapter_name_tv example above yields "Missing required
    // view with ID: chapterNameTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
