/*
 * Holds typed references to the ten child views of one inflated layout plus its RelativeLayout
 * root. An instance is built by inflate, which inflates the layout and passes the root to bind, or
 * by calling bind on a tree inflated elsewhere. bind finds each child by ID in field-name order
 * and casts it to its declared widget type. It passes all of them to the private constructor, or
 * throws naming the first view not found. getRoot hands back the root for use as content or as a
 * child.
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
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityCreateResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView createDateTv;

  @NonNull
  public final TextView createDel;

  @NonNull
  public final TextView createDetailTv;

  @NonNull
  public final TextView createNumTv;

  @NonNull
  public final TextView createTitleTv;

  @NonNull
  public final LinearLayout firstLl;

  @NonNull
  public final RelativeLayout firstRl;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Reached only from bind, once every lookup in it has returned a view.
   */
  private ActivityCreateResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView copyTv, @NonNull TextView createDateTv, @NonNull TextView createDel,
      @NonNull TextView createDetailTv, @NonNull TextView createNumTv,
      @NonNull TextView createTitleTv, @NonNull LinearLayout firstLl,
      @NonNull RelativeLayout firstRl, @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.copyTv = copyTv;
    this.createDateTv = createDateTv;
    this.createDel = createDel;
    this.createDetailTv = createDetailTv;
    this.createNumTv = createNumTv;
    this.createTitleTv = createTitleTv;
    this.firstLl = firstLl;
    this.firstRl = firstRl;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's LayoutParams; the caller adds getRoot()
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself. parent, if given, only
    // provides LayoutParams here, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_create_result, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateResultBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing one can be reported.
    String id;
    // The block is left by break as soon as a view is missing, so the return inside it is reached
    // only with every view found.
    missingId: {
      id = "backIv";
      ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = "copyTv";
      TextView copyTv = (TextView) rootView.findViewById(R.id.copy_tv);
      if (copyTv == null) {
        break missingId;
      }

      id = "createDateTv";
      TextView createDateTv = (TextView) rootView.findViewById(R.id.create_date_tv);
      if (createDateTv == null) {
        break missingId;
      }

      id = "createDel";
      // createDel is cast to TextView, so the view under create_del must be a TextView or a
      // subclass of it.
      TextView createDel = (TextView) rootView.findViewById(R.id.create_del);
      if (createDel == null) {
        break missingId;
      }

      id = "createDetailTv";
      TextView createDetailTv = (TextView) rootView.findViewById(R.id.create_detail_tv);
      if (createDetailTv == null) {
        break missingId;
      }

      id = "createNumTv";
      TextView createNumTv = (TextView) rootView.findViewById(R.id.create_num_tv);
      if (createNumTv == null) {
        break missingId;
      }

      id = "createTitleTv";
      TextView createTitleTv = (TextView) rootView.findViewById(R.id.create_title_tv);
      if (createTitleTv == null) {
        break missingId;
      }

      id = "firstLl";
      LinearLayout firstLl = (LinearLayout) rootView.findViewById(R.id.first_ll);
      if (firstLl == null) {
        break missingId;
      }

      id = "firstRl";
      RelativeLayout firstRl = (RelativeLayout) rootView.findViewById(R.id.first_rl);
      if (firstRl == null) {
        break missingId;
      }

      id = "topLl";
      RelativeLayout topLl = (RelativeLayout) rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout as getRoot declares; a root of any other type throws
      // ClassCastException here.
      return new ActivityCreateResultBinding((RelativeLayout) rootView, backIv, copyTv,
          createDateTv, createDel, createDetailTv, createNumTv, createTitleTv, firstLl, firstRl,
          topLl);
    }
    // id still holds the name set just before the failed lookup; if copy_tv were absent the
    // message would end in copyTv.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
