/*
 * Binds the wx_login_dialog layout: an ImageView, a LinearLayout, a Button and a TextView under a
 * RelativeLayout root. Either inflate overload inflates the layout and passes the result to bind.
 * bind resolves every child by ID and fails fast if one is absent.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class WxLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout dialogBalanceCashTop;

  @NonNull
  public final Button ibWxLoginBtn;

  @NonNull
  public final TextView tvUserRules;

  /**
   * Reachable only through bind, so the four view fields are always the views found in the bound
   * root.
   */
  private WxLoginDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBox,
      @NonNull LinearLayout dialogBalanceCashTop, @NonNull Button ibWxLoginBtn,
      @NonNull TextView tvUserRules) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dialogBalanceCashTop = dialogBalanceCashTop;
    this.ibWxLoginBtn = ibWxLoginBtn;
    this.tvUserRules = tvUserRules;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching is done separately so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.wx_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginDialogBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    // Lookups run in field order, and missingId is updated before each one. A null result breaks
    // out of the labeled block to the throw below. If check_box and tv_user_rules were both
    // missing, only checkBox would be reported, because the first failure stops the search.
    missingId: {
      missingId = "checkBox";
      ImageView checkBox = rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "dialogBalanceCashTop";
      LinearLayout dialogBalanceCashTop = rootView.findViewById(R.id.dialog_balance_cash_top);
      if (dialogBalanceCashTop == null) {
        break missingId;
      }

      missingId = "ibWxLoginBtn";
      Button ibWxLoginBtn = rootView.findViewById(R.id.ib_wx_login_btn);
      if (ibWxLoginBtn == null) {
        break missingId;
      }

      missingId = "tvUserRules";
      TextView tvUserRules = rootView.findViewById(R.id.tv_user_rules);
      if (tvUserRules == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top element to be that type;
      // otherwise a ClassCastException is thrown instead of the NullPointerException below.
      return new WxLoginDialogBinding((RelativeLayout) rootView, checkBox, dialogBalanceCashTop,
          ibWxLoginBtn, tvUserRules);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
