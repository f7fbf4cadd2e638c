/*
 * Gives typed, final references to the views of the activity_mine layout, among them a
 * RecyclerView, a Button, two TextViews and several images and layouts. The inflate overloads
 * inflate the layout and pass its root to bind, which is the only source of instances. bind looks
 * up each view by resource ID in declaration order and throws, naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot, typed as RelativeLayout because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout mineBottom;

  @NonNull
  public final ImageView mineHeadBg;

  @NonNull
  public final Button mineMoreBtn;

  @NonNull
  public final RecyclerView mineRecyclerView;

  @NonNull
  public final ImageView mineTopBg;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final ImageView mineVipIv;

  @NonNull
  public final TextView mineVipTime;

  @NonNull
  public final RelativeLayout openVip;

  @NonNull
  public final ImageView openVipIv;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Private, so every instance comes from bind with all twelve views already found non-null.
   */
  private ActivityMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout mineBottom, @NonNull ImageView mineHeadBg, @NonNull Button mineMoreBtn,
      @NonNull RecyclerView mineRecyclerView, @NonNull ImageView mineTopBg,
      @NonNull TextView mineUserName, @NonNull ImageView mineVipIv, @NonNull TextView mineVipTime,
      @NonNull RelativeLayout openVip, @NonNull ImageView openVipIv, @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.mineBottom = mineBottom;
    this.mineHeadBg = mineHeadBg;
    this.mineMoreBtn = mineMoreBtn;
    this.mineRecyclerView = mineRecyclerView;
    this.mineTopBg = mineTopBg;
    this.mineUserName = mineUserName;
    this.mineVipIv = mineVipIv;
    this.mineVipTime = mineVipTime;
    this.openVip = openVip;
    this.openVipIv = openVipIv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's own root, which bind must search from;
    // attaching through the inflater would return the parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    String id;
    // id is set before each lookup, so leaving this block by break keeps the name of the first
    // view not found. With R.id.mine_more_btn missing, id ends as mineMoreBtn and the later
    // lookups are skipped.
    missingId: {
      id = "backIv";
      // ActivityMemberBinding also looks up R.id.back_iv, but each bind searches only the tree it
      // is given, so the shared ID does not clash.
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = "mineBottom";
      LinearLayout mineBottom = rootView.findViewById(R.id.mine_bottom);
      if (mineBottom == null) {
        break missingId;
      }

      id = "mineHeadBg";
      ImageView mineHeadBg = rootView.findViewById(R.id.mine_head_bg);
      if (mineHeadBg == null) {
        break missingId;
      }

      id = "mineMoreBtn";
      Button mineMoreBtn = rootView.findViewById(R.id.mine_more_btn);
      if (mineMoreBtn == null) {
        break missingId;
      }

      id = "mineRecyclerView";
      RecyclerView mineRecyclerView = rootView.findViewById(R.id.mine_recycler_view);
      if (mineRecyclerView == null) {
        break missingId;
      }

      id = "mineTopBg";
      ImageView mineTopBg = rootView.findViewById(R.id.mine_top_bg);
      if (mineTopBg == null) {
        break missingId;
      }

      id = "mineUserName";
      TextView mineUserName = rootView.findViewById(R.id.mine_user_name);
      if (mineUserName == null) {
        break missingId;
      }

      id = "mineVipIv";
      ImageView mineVipIv = rootView.findViewById(R.id.mine_vip_iv);
      if (mineVipIv == null) {
        break missingId;
      }

      id = "mineVipTime";
      TextView mineVipTime = rootView.findViewById(R.id.mine_vip_time);
      if (mineVipTime == null) {
        break missingId;
      }

      id = "openVip";
      RelativeLayout openVip = rootView.findViewById(R.id.open_vip);
      if (openVip == null) {
        break missingId;
      }

      id = "openVipIv";
      ImageView openVipIv = rootView.findViewById(R.id.open_vip_iv);
      if (openVipIv == null) {
        break missingId;
      }

      id = "topLl";
      RelativeLayout topLl = rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even after
      // every lookup has succeeded.
      return new ActivityMineBinding((RelativeLayout) rootView, backIv, mineBottom, mineHeadBg,
          mineMoreBtn, mineRecyclerView, mineTopBg, mineUserName, mineVipIv, mineVipTime, openVip,
          openVipIv, topLl);
    }
    // Only a break reaches here, so id names the missing view and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
