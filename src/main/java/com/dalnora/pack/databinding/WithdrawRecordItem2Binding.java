/*
 * Wraps one withdraw record item layout: a RelativeLayout root containing a LinearLayout, four
 * TextViews and an ImageView. Both inflate overloads build the view tree and delegate to bind.
 * bind can also wrap a tree that was inflated elsewhere. It checks all six children by id before
 * calling the private constructor. The first child it cannot find ends binding with a
 * NullPointerException carrying that field's name, so a returned binding never holds a null.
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

public final class WithdrawRecordItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvWithdrawCount;

  @NonNull
  public final TextView tvWithdrawTime;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final TextView tvWithdrawTitle;

  @NonNull
  public final ImageView withdrawStatusIv;

  /**
   * Assigns the root and its six children once. The final fields keep the binding tied to this
   * single tree.
   */
  private WithdrawRecordItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTips, @NonNull TextView tvWithdrawCount,
      @NonNull TextView tvWithdrawTime, @NonNull TextView tvWithdrawTip,
      @NonNull TextView tvWithdrawTitle, @NonNull ImageView withdrawStatusIv) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.tvWithdrawCount = tvWithdrawCount;
    this.tvWithdrawTime = tvWithdrawTime;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.withdrawStatusIv = withdrawStatusIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached root: the parent is null and nothing is attached, so the root's
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root that bind expects. The
    // parent still supplies layout params, and addView attaches the root only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.withdraw_record_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItem2Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    // For example, a root lacking both tv_withdraw_tip and withdraw_status_iv produces "Missing
    // required view with ID: tvWithdrawTip", because lookups stop at the first null.
    missingId: {
      id = R.id.layout_tips;
      LinearLayout layoutTips = rootView.findViewById(id);
      if (layoutTips == null) {
        missingId = "layoutTips";
        break missingId;
      }

      id = R.id.tv_withdraw_count;
      TextView tvWithdrawCount = rootView.findViewById(id);
      if (tvWithdrawCount == null) {
        missingId = "tvWithdrawCount";
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView tvWithdrawTime = rootView.findViewById(id);
      if (tvWithdrawTime == null) {
        missingId = "tvWithdrawTime";
        break missingId;
      }

      id = R.id.tv_withdraw_tip;
      TextView tvWithdrawTip = rootView.findViewById(id);
      if (tvWithdrawTip == null) {
        missingId = "tvWithdrawTip";
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView tvWithdrawTitle = rootView.findViewById(id);
      if (tvWithdrawTitle == null) {
        missingId = "tvWithdrawTitle";
        break missingId;
      }

      id = R.id.withdraw_status_iv;
      ImageView withdrawStatusIv = rootView.findViewById(id);
      if (withdrawStatusIv == null) {
        missingId = "withdrawStatusIv";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new WithdrawRecordItem2Binding((RelativeLayout) rootView, layoutTips, tvWithdrawCount,
          tvWithdrawTime, tvWithdrawTip, tvWithdrawTitle, withdrawStatusIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
