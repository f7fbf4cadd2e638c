/*
 * Binds create_new_detail, whose root is a FrameLayout, exposing eight children: buttons, layouts,
 * a cover view, a list and a title. inflate builds the view tree and calls bind. bind resolves the
 * eight ids in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException for the first one absent. Several field names differ from their ids, so
 * code searching by id must use the ids in bind rather than the field names.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Views of create_new_detail. The clickable fields are bound to the ids the activity's click switch
 * tests: backButton to back_iv, bottomButton to bottom_bt, hintButton (the example trigger) to
 * create_example_ll; coverView is the touch-blocking cover_view.
 */
public final class CreateNewDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View coverView;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final LinearLayout hintButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to title_tv, not to an id named after the field.
   */
  @NonNull
  public final TextView titleView;

  private CreateNewDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView bottomButton, @NonNull LinearLayout contentLayout,
      @NonNull View coverView, @NonNull LinearLayout exampleLayout,
      @NonNull LinearLayout hintButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomButton = bottomButton;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.exampleLayout = exampleLayout;
    this.hintButton = hintButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the FrameLayout root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params correct for that parent.
    // Attaching is done by the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.create_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateNewDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Order of checks: back_iv, bottom_bt, content_layout, cover_view, example_layout,
    // create_example_ll, recycler_view, title_tv. Only the first absent id is reported, since each
    // break skips every later lookup. If both cover_view and title_tv are missing, the message
    // names coverView only.
    missingId: {
      missingId = "backButton";
      ImageView backButton = rootView.findViewById(R.id.back_iv);
      if (backButton == null) {
        break missingId;
      }

      missingId = "bottomButton";
      TextView bottomButton = rootView.findViewById(R.id.bottom_bt);
      if (bottomButton == null) {
        break missingId;
      }

      missingId = "contentLayout";
      // contentLayout and exampleLayout are both LinearLayouts found under ids that match their
      // field names.
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "coverView";
      View coverView = rootView.findViewById(R.id.cover_view);
      if (coverView == null) {
        break missingId;
      }

      missingId = "exampleLayout";
      LinearLayout exampleLayout = rootView.findViewById(R.id.example_layout);
      if (exampleLayout == null) {
        break missingId;
      }

      missingId = "hintButton";
      // The id create_example_ll resolves into the field hintButton. An error here reports
      // "hintButton", the field name, not the id.
      LinearLayout hintButton = rootView.findViewById(R.id.create_example_ll);
      if (hintButton == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // A RecyclerView is required here, so a layout supplying a plain view under recycler_view
      // would still be found by id but fail at this assignment with ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_tv);
      if (titleView == null) {
        break missingId;
      }

      // Unlike the list and dialog bindings, this one requires a FrameLayout root; any other root
      // type throws ClassCastException on this cast.
      return new CreateNewDetailBinding((FrameLayout) rootView, backButton, bottomButton,
          contentLayout, coverView, exampleLayout, hintButton, recyclerView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
