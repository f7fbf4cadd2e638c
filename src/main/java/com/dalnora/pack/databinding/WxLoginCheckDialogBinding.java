/*
 * Binds the wx_login_check_dialog layout: a RelativeLayout root holding two LinearLayouts and two
 * TextViews. Both inflate overloads end in bind. bind looks up each child by ID and builds the
 * holder only when all four are found.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class WxLoginCheckDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layCancel;

  @NonNull
  public final LinearLayout layOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private WxLoginCheckDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layCancel, @NonNull LinearLayout layOk, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.layCancel = layCancel;
    this.layOk = layOk;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards. This way the parent
    // still supplies layout params, and the root passed to bind is always the inflated view, never
    // the parent.
    View root = inflater.inflate(R.layout.wx_login_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginCheckDialogBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    // Each lookup sets missingId first, and a failed lookup breaks out of this labeled block. The
    // exception therefore names the first absent view in field order. For example, if lay_ok is
    // missing, the message ends in layOk and the two title lookups never run.
    missingId: {
      missingId = "layCancel";
      LinearLayout layCancel = rootView.findViewById(R.id.lay_cancel);
      if (layCancel == null) {
        break missingId;
      }

      missingId = "layOk";
      LinearLayout layOk = rootView.findViewById(R.id.lay_ok);
      if (layOk == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTitle1";
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new WxLoginCheckDialogBinding((RelativeLayout) rootView, layCancel, layOk, tvTitle,
          tvTitle1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
