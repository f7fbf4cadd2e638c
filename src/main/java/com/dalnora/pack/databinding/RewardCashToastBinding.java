/*
 * Gives callers typed references to the reward cash toast layout's RelativeLayout root and its
 * nine child views. Both inflate overloads build the view tree through a LayoutInflater and pass
 * its root to bind. bind finds each child by id and calls the private constructor only after every
 * lookup has succeeded. A missing child stops binding with a NullPointerException, so no object is
 * ever returned with some fields unset. All fields are final, so a binding stays tied to the one
 * tree it was built from.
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

public final class RewardCashToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final TextView ivCashIconBo;

  @NonNull
  public final ImageView ivGoldIcon;

  @NonNull
  public final TextView ivGoldIconBo;

  @NonNull
  public final ImageView rewardCashToastTitle;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlWxMoney;

  @NonNull
  public final TextView tvToastCash;

  @NonNull
  public final TextView tvToastGold;

  private RewardCashToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCashIcon,
      @NonNull TextView ivCashIconBo, @NonNull ImageView ivGoldIcon, @NonNull TextView ivGoldIconBo,
      @NonNull ImageView rewardCashToastTitle, @NonNull RelativeLayout rlGold,
      @NonNull RelativeLayout rlWxMoney, @NonNull TextView tvToastCash,
      @NonNull TextView tvToastGold) {
    this.rootView = rootView;
    this.ivCashIcon = ivCashIcon;
    this.ivCashIconBo = ivCashIconBo;
    this.ivGoldIcon = ivGoldIcon;
    this.ivGoldIconBo = ivGoldIconBo;
    this.rewardCashToastTitle = rewardCashToastTitle;
    this.rlGold = rlGold;
    this.rlWxMoney = rlWxMoney;
    this.tvToastCash = tvToastCash;
    this.tvToastGold = tvToastGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has nothing to build layout params from and the
    // root's layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent. The parent still supplies the root's layout params. addView attaches it
    // below, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reward_cash_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCashToastBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks to the throw after this labelled block, while a
    // full pass returns from inside it, so the throw runs only on failure. Lookups run in field
    // order: with tvToastCash and tvToastGold both absent, the message names tvToastCash.
    missingId: {
      id = R.id.iv_cash_icon;
      ImageView ivCashIcon = rootView.findViewById(id);
      if (ivCashIcon == null) {
        missingId = "ivCashIcon";
        break missingId;
      }

      id = R.id.iv_cash_icon_bo;
      TextView ivCashIconBo = rootView.findViewById(id);
      if (ivCashIconBo == null) {
        missingId = "ivCashIconBo";
        break missingId;
      }

      id = R.id.iv_gold_icon;
      ImageView ivGoldIcon = rootView.findViewById(id);
      if (ivGoldIcon == null) {
        missingId = "ivGoldIcon";
        break missingId;
      }

      id = R.id.iv_gold_icon_bo;
      TextView ivGoldIconBo = rootView.findViewById(id);
      if (ivGoldIconBo == null) {
        missingId = "ivGoldIconBo";
        break missingId;
      }

      id = R.id.reward_cash_toast_title;
      ImageView rewardCashToastTitle = rootView.findViewById(id);
      if (rewardCashToastTitle == null) {
        missingId = "rewardCashToastTitle";
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = rootView.findViewById(id);
      if (rlGold == null) {
        missingId = "rlGold";
        break missingId;
      }

      id = R.id.rl_wx_money;
      RelativeLayout rlWxMoney = rootView.findViewById(id);
      if (rlWxMoney == null) {
        missingId = "rlWxMoney";
        break missingId;
      }

      id = R.id.tv_toast_cash;
      TextView tvToastCash = rootView.findViewById(id);
      if (tvToastCash == null) {
        missingId = "tvToastCash";
        break missingId;
      }

      id = R.id.tv_toast_gold;
      TextView tvToastGold = rootView.findViewById(id);
      if (tvToastGold == null) {
        missingId = "tvToastGold";
        break missingId;
      }

      // The cast needs the root view itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new RewardCashToastBinding((RelativeLayout) rootView, ivCashIcon, ivCashIconBo,
          ivGoldIcon, ivGoldIconBo, rewardCashToastTitle, rlGold, rlWxMoney, tvToastCash,
          tvToastGold);
    }
    // The message names the field, not the numeric resource id, for example "Missing required view
    // with ID: rlGold".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
