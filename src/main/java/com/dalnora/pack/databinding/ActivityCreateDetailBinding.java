/*
 * Binds the views of one inflated layout to typed fields so callers reach them without repeated
 * lookups. An instance comes from either inflate overload, which inflates the layout and passes
 * its root to bind, or from calling bind directly on a tree inflated elsewhere. bind looks up each
 * of ten child views by ID and casts it to its declared widget type. It then hands them, with the
 * root, to the private constructor, or throws if any is absent. getRoot returns the top
 * RelativeLayout that the other fields sit under.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityCreateDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; every public field below is a
   * view found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bottomBt;

  @NonNull
  public final View coverView;

  @NonNull
  public final LinearLayout createExampleLl;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final ImageView exampleHandIv;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final FrameLayout softInput;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Private, so instances come only from bind, which calls it after all ten lookups succeed; no
   * field is left null.
   */
  private ActivityCreateDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView bottomBt, @NonNull View coverView, @NonNull LinearLayout createExampleLl,
      @NonNull RecyclerView detailRecyclerView, @NonNull ImageView exampleHandIv,
      @NonNull RelativeLayout rootRl, @NonNull FrameLayout softInput, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomBt = bottomBt;
    this.coverView = coverView;
    this.createExampleLl = createExampleLl;
    this.detailRecyclerView = detailRecyclerView;
    this.exampleHandIv = exampleHandIv;
    this.rootRl = rootRl;
    this.softInput = softInput;
    this.titleTv = titleTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Passing false makes inflate return the layout root
    // rather than parent, while a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDetailBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing one can be reported.
    String id;
    // Any failed lookup breaks to the throw after the block, skipping the constructor.
    missingId: {
      id = "backIv";
      ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = "bottomBt";
      TextView bottomBt = (TextView) rootView.findViewById(R.id.bottom_bt);
      if (bottomBt == null) {
        break missingId;
      }

      id = "coverView";
      View coverView = rootView.findViewById(R.id.cover_view);
      if (coverView == null) {
        break missingId;
      }

      id = "createExampleLl";
      LinearLayout createExampleLl = (LinearLayout) rootView.findViewById(R.id.create_example_ll);
      if (createExampleLl == null) {
        break missingId;
      }

      id = "detailRecyclerView";
      RecyclerView detailRecyclerView = (RecyclerView) rootView.findViewById(R.id.detail_recycler_view);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = "exampleHandIv";
      ImageView exampleHandIv = (ImageView) rootView.findViewById(R.id.example_hand_iv);
      if (exampleHandIv == null) {
        break missingId;
      }

      id = "rootRl";
      RelativeLayout rootRl = (RelativeLayout) rootView.findViewById(R.id.root_rl);
      if (rootRl == null) {
        break missingId;
      }

      id = "softInput";
      FrameLayout softInput = (FrameLayout) rootView.findViewById(R.id.soft_input);
      if (softInput == null) {
        break missingId;
      }

      id = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = "topLl";
      RelativeLayout topLl = (RelativeLayout) rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // Binding a tree whose root is not a RelativeLayout fails here with ClassCastException; a
      // child of the wrong type fails at its own cast above.
      return new ActivityCreateDetailBinding((RelativeLayout) rootView, backIv, bottomBt,
          coverView, createExampleLl, detailRecyclerView, exampleHandIv, rootRl, softInput,
          titleTv, topLl);
    }
    // Names the field, not the resource: a tree without back_iv gives "Missing required view with
    // ID: backIv". Only the first absent view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
