/*
 * Binds the item_comment layout: a RelativeLayout root holding two TextViews, an ImageView and a
 * LinearLayout container. Inflation and the bind path converge on bind, which searches the tree
 * for the four IDs and builds the instance only when all are present. The fields are fixed at
 * construction and give callers typed access without repeating lookups.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentDetailTv;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView commentName;

  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentDetailTv,
      @NonNull ImageView commentIv, @NonNull LinearLayout commentLl,
      @NonNull TextView commentName) {
    this.rootView = rootView;
    this.commentDetailTv = commentDetailTv;
    this.commentIv = commentIv;
    this.commentLl = commentLl;
    this.commentName = commentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while leaving the
    // choice to attach to the flag checked next.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is stored before its lookup so the throw below can report it; with comment_iv
    // missing, commentDetailTv is found first and the message then ends in commentIv.
    missingId: {
      missingId = "commentDetailTv";
      TextView commentDetailTv = rootView.findViewById(R.id.comment_detail_tv);
      if (commentDetailTv == null) {
        break missingId;
      }

      missingId = "commentIv";
      ImageView commentIv = rootView.findViewById(R.id.comment_iv);
      if (commentIv == null) {
        break missingId;
      }

      missingId = "commentLl";
      // The LinearLayout is found as a child inside the RelativeLayout root, not as the root
      // itself.
      LinearLayout commentLl = rootView.findViewById(R.id.comment_ll);
      if (commentLl == null) {
        break missingId;
      }

      missingId = "commentName";
      TextView commentName = rootView.findViewById(R.id.comment_name);
      if (commentName == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; any other type throws a ClassCastException
      // here.
      return new ItemCommentBinding((RelativeLayout) rootView, commentDetailTv, commentIv,
          commentLl, commentName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
