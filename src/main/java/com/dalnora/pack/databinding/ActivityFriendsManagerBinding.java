/*
 * Binds typed fields to eight child views of one inflated layout, including a RecyclerView, a
 * LinearLayout named noRecord and a bottom RelativeLayout with two TextViews. inflate produces the
 * tree and passes its root to bind, which can also be called on its own. bind finds every child by
 * ID, casts it and builds the instance, or throws naming the first field whose view is missing.
 * getRoot exposes the top RelativeLayout.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityFriendsManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bottomAll;

  @NonNull
  public final TextView bottomDel;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView createEditTv;

  @NonNull
  public final LinearLayout noRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Only bind calls this, after all eight views were found.
   */
  private ActivityFriendsManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView bottomAll, @NonNull TextView bottomDel, @NonNull RelativeLayout bottomRl,
      @NonNull TextView createEditTv, @NonNull LinearLayout noRecord,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomAll = bottomAll;
    this.bottomDel = bottomDel;
    this.bottomRl = bottomRl;
    this.createEditTv = createEditTv;
    this.noRecord = noRecord;
    this.recyclerView = recyclerView;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root. A given parent only contributes
    // LayoutParams, and is attached to by addView below if requested.
    View root = inflater.inflate(R.layout.activity_friends_manager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsManagerBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing one can be reported.
    String id;
    // Each null lookup breaks straight to the throw after this block; the lookups run in
    // field-name order, backIv first and topLl last.
    missingId: {
      id = "backIv";
      ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = "bottomAll";
      TextView bottomAll = (TextView) rootView.findViewById(R.id.bottom_all);
      if (bottomAll == null) {
        break missingId;
      }

      id = "bottomDel";
      TextView bottomDel = (TextView) rootView.findViewById(R.id.bottom_del);
      if (bottomDel == null) {
        break missingId;
      }

      id = "bottomRl";
      // bottom_rl must be a RelativeLayout or subclass; a view of another class there throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout bottomRl = (RelativeLayout) rootView.findViewById(R.id.bottom_rl);
      if (bottomRl == null) {
        break missingId;
      }

      id = "createEditTv";
      TextView createEditTv = (TextView) rootView.findViewById(R.id.create_edit_tv);
      if (createEditTv == null) {
        break missingId;
      }

      id = "noRecord";
      LinearLayout noRecord = (LinearLayout) rootView.findViewById(R.id.no_record);
      if (noRecord == null) {
        break missingId;
      }

      id = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = "topLl";
      RelativeLayout topLl = (RelativeLayout) rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, matching the private field and getRoot.
      return new ActivityFriendsManagerBinding((RelativeLayout) rootView, backIv, bottomAll,
          bottomDel, bottomRl, createEditTv, noRecord, recyclerView, topLl);
    }
    // With recycler_view absent, id is recyclerView here and the message ends with that field
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
