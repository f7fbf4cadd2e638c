/*
 * Exposes the activity_user layout's twelve child views, plus its RelativeLayout root, as final
 * non-null fields. Inflation goes through inflate, which always hands the new tree to bind. bind
 * finds each view by id within the given root and stops at the first id it cannot find; otherwise
 * it builds the binding through the private constructor. Because construction happens only after
 * all twelve lookups pass, no caller ever sees a partly filled binding.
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

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; this is the view to display or add to a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView logOutBt;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final RelativeLayout mineUserCancel;

  @NonNull
  public final ImageView mineUserCancelIv;

  @NonNull
  public final ImageView mineUserHead;

  @NonNull
  public final RelativeLayout mineUserHeadItem;

  @NonNull
  public final TextView mineUserId;

  @NonNull
  public final RelativeLayout mineUserIdItem;

  @NonNull
  public final LinearLayout mineUserItemsBg;

  @NonNull
  public final RelativeLayout mineUserName;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Private constructor: bind is the only caller, and it passes views already checked for null, in
   * this parameter order.
   */
  private ActivityUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView logOutBt, @NonNull TextView mineNameTv,
      @NonNull RelativeLayout mineUserCancel, @NonNull ImageView mineUserCancelIv,
      @NonNull ImageView mineUserHead, @NonNull RelativeLayout mineUserHeadItem,
      @NonNull TextView mineUserId, @NonNull RelativeLayout mineUserIdItem,
      @NonNull LinearLayout mineUserItemsBg, @NonNull RelativeLayout mineUserName,
      @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.logOutBt = logOutBt;
    this.mineNameTv = mineNameTv;
    this.mineUserCancel = mineUserCancel;
    this.mineUserCancelIv = mineUserCancelIv;
    this.mineUserHead = mineUserHead;
    this.mineUserHeadItem = mineUserHeadItem;
    this.mineUserId = mineUserId;
    this.mineUserIdItem = mineUserIdItem;
    this.mineUserItemsBg = mineUserItemsBg;
    this.mineUserName = mineUserName;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters against, so the
    // root's layout_width and layout_height take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root instead of parent;
    // attachToParent then decides whether addView runs, and a true value with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Lookups follow alphabetical field order, so mineUserCancel is checked before
    // mineUserCancelIv, and the error names whichever missing view is reached first.
    missingId: {
      missingId = "backIv";
      ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "logOutBt";
      TextView logOutBt = (TextView) rootView.findViewById(R.id.log_out_bt);
      if (logOutBt == null) {
        break missingId;
      }

      missingId = "mineNameTv";
      TextView mineNameTv = (TextView) rootView.findViewById(R.id.mine_name_tv);
      if (mineNameTv == null) {
        break missingId;
      }

      missingId = "mineUserCancel";
      RelativeLayout mineUserCancel = (RelativeLayout) rootView.findViewById(R.id.mine_user_cancel);
      if (mineUserCancel == null) {
        break missingId;
      }

      missingId = "mineUserCancelIv";
      ImageView mineUserCancelIv = (ImageView) rootView.findViewById(R.id.mine_user_cancel_iv);
      if (mineUserCancelIv == null) {
        break missingId;
      }

      missingId = "mineUserHead";
      ImageView mineUserHead = (ImageView) rootView.findViewById(R.id.mine_user_head);
      if (mineUserHead == null) {
        break missingId;
      }

      missingId = "mineUserHeadItem";
      RelativeLayout mineUserHeadItem = (RelativeLayout) rootView.findViewById(R.id.mine_user_head_item);
      if (mineUserHeadItem == null) {
        break missingId;
      }

      missingId = "mineUserId";
      // mineUserId is a TextView while mineUserIdItem below is a RelativeLayout; each cast must
      // match the view's type in the layout, or a ClassCastException replaces the missing-view
      // error.
      TextView mineUserId = (TextView) rootView.findViewById(R.id.mine_user_id);
      if (mineUserId == null) {
        break missingId;
      }

      missingId = "mineUserIdItem";
      RelativeLayout mineUserIdItem = (RelativeLayout) rootView.findViewById(R.id.mine_user_id_item);
      if (mineUserIdItem == null) {
        break missingId;
      }

      missingId = "mineUserItemsBg";
      LinearLayout mineUserItemsBg = (LinearLayout) rootView.findViewById(R.id.mine_user_items_bg);
      if (mineUserItemsBg == null) {
        break missingId;
      }

      missingId = "mineUserName";
      RelativeLayout mineUserName = (RelativeLayout) rootView.findViewById(R.id.mine_user_name);
      if (mineUserName == null) {
        break missingId;
      }

      missingId = "topLl";
      RelativeLayout topLl = (RelativeLayout) rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // bind requires rootView to be a RelativeLayout; any other type fails here even after every
      // child lookup passes.
      return new ActivityUserBinding((RelativeLayout) rootView, backIv, logOutBt, mineNameTv,
          mineUserCancel, mineUserCancelIv, mineUserHead, mineUserHeadItem, mineUserId,
          mineUserIdItem, mineUserItemsBg, mineUserName, topLl);
    }
    // Example: with log_out_bt absent, backIv passes, logOutBt fails, and the message is "Missing
    // required view with ID: logOutBt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
