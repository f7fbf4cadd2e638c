/*
 * Wraps a tree built from the dialog_create_notice layout, exposing its root RelativeLayout and
 * two TextViews looked up by ID. inflate creates the tree and delegates to bind, which checks both
 * children in order and returns a binding only when neither is missing.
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

public final class DialogCreateNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView sureTv;

  /**
   * Private; bind is the single caller, and it passes only non-null views.
   */
  private DialogCreateNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root, which bind needs; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.dialog_create_notice, parent, false);
    // A null parent with this flag set throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNoticeBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // A null lookup jumps to the throw with missingId set; lacking only R.id.sure_tv, cancelTv
    // resolves and the error names "sureTv".
    missingId: {
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      missingId = "sureTv";
      TextView sureTv = rootView.findViewById(R.id.sure_tv);
      if (sureTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new DialogCreateNoticeBinding((RelativeLayout) rootView, cancelTv, sureTv);
    }
    // Reports the field name, such as "cancelTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
