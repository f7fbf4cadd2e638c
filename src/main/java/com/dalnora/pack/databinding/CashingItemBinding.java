/*
 * Binds the cashing_item layout to final public fields: a RelativeLayout root with three
 * TextViews, two RelativeLayouts and an ImageView. inflate(inflater, parent, attachToParent)
 * builds the tree and defers to bind. bind resolves the six ids and constructs the binding only
 * when all are present. Calling that overload with attachToParent false suits callers that add the
 * root themselves later, and passing parent still lets the inflater create layout parameters for
 * it.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class CashingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTextview;

  /**
   * findViewById also checks rootView itself, so if the root carries the cash_item_root id, this
   * field and getRoot() refer to the same view.
   */
  @NonNull
  public final RelativeLayout cashItemRoot;

  @NonNull
  public final RelativeLayout cashingItemRl;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final TextView txtCashingItemTitle;

  private CashingItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomTextview,
      @NonNull RelativeLayout cashItemRoot, @NonNull RelativeLayout cashingItemRl,
      @NonNull ImageView lockIv, @NonNull TextView tvYuan, @NonNull TextView txtCashingItemTitle) {
    this.rootView = rootView;
    this.bottomTextview = bottomTextview;
    this.cashItemRoot = cashItemRoot;
    this.cashingItemRl = cashingItemRl;
    this.lockIv = lockIv;
    this.tvYuan = tvYuan;
    this.txtCashingItemTitle = txtCashingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout parameters here; the view joins it through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cashing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashingItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Each assignment to missingId precedes its lookup so a break reports that view; the checks
    // run from bottomTextview first to txtCashingItemTitle last.
    missingId: {
      missingId = "bottomTextview";
      TextView bottomTextview = (TextView) rootView.findViewById(R.id.bottom_textview);
      if (bottomTextview == null) {
        break missingId;
      }

      missingId = "cashItemRoot";
      RelativeLayout cashItemRoot = (RelativeLayout) rootView.findViewById(R.id.cash_item_root);
      if (cashItemRoot == null) {
        break missingId;
      }

      missingId = "cashingItemRl";
      RelativeLayout cashingItemRl = (RelativeLayout) rootView.findViewById(R.id.cashing_item_rl);
      if (cashingItemRl == null) {
        break missingId;
      }

      missingId = "lockIv";
      ImageView lockIv = (ImageView) rootView.findViewById(R.id.lock_iv);
      if (lockIv == null) {
        break missingId;
      }

      missingId = "tvYuan";
      TextView tvYuan = (TextView) rootView.findViewById(R.id.tv_yuan);
      if (tvYuan == null) {
        break missingId;
      }

      missingId = "txtCashingItemTitle";
      TextView txtCashingItemTitle = (TextView) rootView.findViewById(R.id.txt_cashing_item_title);
      if (txtCashingItemTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout must match the type of the view passed to bind.
      return new CashingItemBinding((RelativeLayout) rootView, bottomTextview, cashItemRoot,
          cashingItemRl, lockIv, tvYuan, txtCashingItemTitle);
    }
    // Example: a root that lacks lock_iv but holds the three earlier views fails with the name
    // lockIv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
