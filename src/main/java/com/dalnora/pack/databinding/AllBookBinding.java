/*
 * Holds typed references to the back image, the add-book text and the list of the all_book layout,
 * whose root is a LinearLayout. Either inflate overload parses the layout and passes the root to
 * bind. bind looks up each child by id and, if any is absent, throws one NullPointerException
 * naming the first missing view. Callers then read the public final fields directly and use
 * getRoot for the view to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Views of all_book.
 */
public final class AllBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView clickAddBook;

  @NonNull
  public final RecyclerView recyclerView;

  private AllBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView clickAddBook, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clickAddBook = clickAddBook;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // result is attached nowhere; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // that suit the parent's type. Attaching happens through the explicit addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.all_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBookBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the field name of the lookup in progress, so a break out of this
    // labeled block reports exactly that view. For example, a layout without click_add_book yields
    // "Missing required view with ID: clickAddBook".
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "clickAddBook";
      TextView clickAddBook = rootView.findViewById(R.id.click_add_book);
      if (clickAddBook == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here instead.
      return new AllBookBinding((LinearLayout) rootView, backIv, clickAddBook, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
