/*
 * Binds the gold_cashing_item layout. The inflate overloads inflate it without attaching,
 * optionally add it to a parent, and then call bind. bind looks up four views by id in a fixed
 * order, and either builds the binding from them or throws naming the first one not found.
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

public final class GoldCashingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id under the root; findViewById would return the root itself only if the root
   * carried the cash_item_root id.
   */
  @NonNull
  public final RelativeLayout cashItemRoot;

  @NonNull
  public final RelativeLayout cashingItemRl;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final TextView txtCashingItemTitle;

  private GoldCashingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cashItemRoot, @NonNull RelativeLayout cashingItemRl,
      @NonNull TextView tvYuan, @NonNull TextView txtCashingItemTitle) {
    this.rootView = rootView;
    this.cashItemRoot = cashItemRoot;
    this.cashingItemRl = cashingItemRl;
    this.tvYuan = tvYuan;
    this.txtCashingItemTitle = txtCashingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldCashingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldCashingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params. Attachment happens at the next step, so bind
    // always receives the item's own root.
    View root = inflater.inflate(R.layout.gold_cashing_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldCashingItemBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // Each break jumps past the return to the throw. Example: if only tv_yuan is absent, the first
    // two lookups pass and the message ends with "tvYuan".
    missingId: {
      id = R.id.cash_item_root;
      RelativeLayout cashItemRoot = rootView.findViewById(id);
      if (cashItemRoot == null) {
        missingId = "cashItemRoot";
        break missingId;
      }

      id = R.id.cashing_item_rl;
      RelativeLayout cashingItemRl = rootView.findViewById(id);
      if (cashingItemRl == null) {
        missingId = "cashingItemRl";
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        missingId = "tvYuan";
        break missingId;
      }

      id = R.id.txt_cashing_item_title;
      TextView txtCashingItemTitle = rootView.findViewById(id);
      if (txtCashingItemTitle == null) {
        missingId = "txtCashingItemTitle";
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast checks it only after all four lookups
      // pass.
      return new GoldCashingItemBinding((RelativeLayout) rootView, cashItemRoot, cashingItemRl,
          tvYuan, txtCashingItemTitle);
    }
    // Every path that reaches this line has set missingId, so the message always names a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
