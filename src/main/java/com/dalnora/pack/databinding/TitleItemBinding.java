/*
 * Holds direct references to the views of the title_item layout: an indicator TextView and a title
 * TextView inside a LinearLayout root. inflate passes its new root to bind. bind resolves the two
 * children in order and throws, naming the first that is absent. The root itself is exposed
 * through getRoot, so callers attach listeners there.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Views of title_item, a section row of the outline; the root takes the clicks.
 */
public final class TitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicatorTv;

  @NonNull
  public final TextView titleTv;

  private TitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView indicatorTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.indicatorTv = indicatorTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view the layout's root. The optional attach to the parent
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    String missingId;
    // indicatorTv is looked up first, so a root lacking both IDs reports indicatorTv, and the
    // label's break carries that name to the exception.
    missingId: {
      missingId = "indicatorTv";
      TextView indicatorTv = rootView.findViewById(R.id.indicator_tv);
      if (indicatorTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Another root type fails here with a
      // ClassCastException.
      return new TitleItemBinding((LinearLayout) rootView, indicatorTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
