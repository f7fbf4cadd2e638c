/*
 * Binds a tree built from the dialog_create_notice_no layout, holding its root RelativeLayout and
 * two TextViews. inflate builds the tree and hands it to bind, which looks up contentTv and then
 * sureTv, throwing on the first one missing so a returned binding has no null fields.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class DialogCreateNoticeNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView sureTv;

  /**
   * Reached only from bind, once both child views are found.
   */
  private DialogCreateNoticeNoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNoticeNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNoticeNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root; a supplied parent contributes
    // layout params only.
    View root = inflater.inflate(R.layout.dialog_create_notice_no, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNoticeNoBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // Each failed lookup exits with missingId naming that field; a tree without R.id.content_tv
    // throws with "contentTv" before sure_tv is looked up.
    missingId: {
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "sureTv";
      TextView sureTv = rootView.findViewById(R.id.sure_tv);
      if (sureTv == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DialogCreateNoticeNoBinding((RelativeLayout) rootView, contentTv, sureTv);
    }
    // The name in the message is the Java field, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
