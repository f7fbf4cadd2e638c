/*
 * Holds typed references to the views in the fragment_withdraw layout, so callers can reach them
 * without repeated lookups. A caller either passes an already inflated tree to bind, or calls an
 * inflate overload, which inflates the layout and then hands the root to bind; the one-argument
 * overload forwards with no parent and no attachment. bind looks up each required view by id in a
 * fixed order. It stops at the first one that is absent and throws with that view's field name;
 * otherwise it passes every view to the private constructor. The nested setting_back_include
 * subtree is wrapped in its own binding object rather than stored as a raw view. All fields are
 * final, so a binding refers to one view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Instances come only from bind, since the constructor is private, and every field points into the
 * same tree that getRoot returns.
 */
public final class FragmentWithdrawBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is typed as RelativeLayout because bind casts the passed view to
   * that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cashingRl;

  @NonNull
  public final ImageView checkGradeProgress;

  @NonNull
  public final TextView gradeBt;

  @NonNull
  public final RelativeLayout gradeRl;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final RecyclerView gridCashing;

  @NonNull
  public final ImageView ivGuideWithdraw;

  @NonNull
  public final RelativeLayout rlMoney;

  /**
   * Not a view but the binding built from the included subtree, so that subtree's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeSettingTitleBackBinding settingBackInclude;

  @NonNull
  public final RelativeLayout tipsContent;

  @NonNull
  public final TextView tipsTixian;

  @NonNull
  public final TextView tvCashTitle;

  @NonNull
  public final TextView tvCashing;

  @NonNull
  public final TextView txtCashingNotice;

  @NonNull
  public final TextView withDrawCenterCompany;

  @NonNull
  public final RelativeLayout withDrawCenterRl;

  @NonNull
  public final TextView withDrawCenterTrueMoney;

  @NonNull
  public final TextView withDrawTopTv;

  @NonNull
  public final RelativeLayout withDrawlRl;

  @NonNull
  public final ImageView withdrawCord;

  @NonNull
  public final TextView withdrawMoneyNumsTv;

  @NonNull
  public final RelativeLayout withdrawRatioRl;

  @NonNull
  public final TextView withdrawRatioTitle;

  @NonNull
  public final ImageView withdrawSet;

  /**
   * Stores each argument unchanged; bind is the only caller, and it passes views already checked
   * for null in the same order as the parameters.
   */
  private FragmentWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cashingRl, @NonNull ImageView checkGradeProgress,
      @NonNull TextView gradeBt, @NonNull RelativeLayout gradeRl, @NonNull TextView gradeTv,
      @NonNull RecyclerView gridCashing, @NonNull ImageView ivGuideWithdraw,
      @NonNull RelativeLayout rlMoney, @NonNull IncludeSettingTitleBackBinding settingBackInclude,
      @NonNull RelativeLayout tipsContent, @NonNull TextView tipsTixian,
      @NonNull TextView tvCashTitle, @NonNull TextView tvCashing, @NonNull TextView txtCashingNotice,
      @NonNull TextView withDrawCenterCompany, @NonNull RelativeLayout withDrawCenterRl,
      @NonNull TextView withDrawCenterTrueMoney, @NonNull TextView withDrawTopTv,
      @NonNull RelativeLayout withDrawlRl, @NonNull ImageView withdrawCord,
      @NonNull TextView withdrawMoneyNumsTv, @NonNull RelativeLayout withdrawRatioRl,
      @NonNull TextView withdrawRatioTitle, @NonNull ImageView withdrawSet) {
    this.rootView = rootView;
    this.cashingRl = cashingRl;
    this.checkGradeProgress = checkGradeProgress;
    this.gradeBt = gradeBt;
    this.gradeRl = gradeRl;
    this.gradeTv = gradeTv;
    this.gridCashing = gridCashing;
    this.ivGuideWithdraw = ivGuideWithdraw;
    this.rlMoney = rlMoney;
    this.settingBackInclude = settingBackInclude;
    this.tipsContent = tipsContent;
    this.tipsTixian = tipsTixian;
    this.tvCashTitle = tvCashTitle;
    this.tvCashing = tvCashing;
    this.txtCashingNotice = txtCashingNotice;
    this.withDrawCenterCompany = withDrawCenterCompany;
    this.withDrawCenterRl = withDrawCenterRl;
    this.withDrawCenterTrueMoney = withDrawCenterTrueMoney;
    this.withDrawTopTv = withDrawTopTv;
    this.withDrawlRl = withDrawlRl;
    this.withdrawCord = withdrawCord;
    this.withdrawMoneyNumsTv = withdrawMoneyNumsTv;
    this.withdrawRatioRl = withdrawRatioRl;
    this.withdrawRatioTitle = withdrawRatioTitle;
    this.withdrawSet = withdrawSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and passing false
    // keeps the null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout's
    // own root and never the parent. A non-null parent is used only to build fitting layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the tree has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // Holds the resource id currently being looked up and is reassigned before each findViewById.
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // Labeled block: each failed lookup records a name and breaks out, which skips the return at
    // its end and lands on the throw below. A full pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.cashing_rl;
      // findViewById searches rootView and its descendants. The result is typed by the assignment
      // target, so a view that has this id but a different class fails here with
      // ClassCastException rather than null.
      RelativeLayout cashingRl = rootView.findViewById(id);
      if (cashingRl == null) {
        missingId = "cashingRl";
        break missingId;
      }

      id = R.id.check_grade_progress;
      ImageView checkGradeProgress = rootView.findViewById(id);
      if (checkGradeProgress == null) {
        // Example: with cashing_rl present and check_grade_progress absent, this check breaks out
        // and the exception message ends with "checkGradeProgress", the field name rather than the
        // resource name.
        missingId = "checkGradeProgress";
        break missingId;
      }

      id = R.id.grade_bt;
      TextView gradeBt = rootView.findViewById(id);
      if (gradeBt == null) {
        missingId = "gradeBt";
        break missingId;
      }

      id = R.id.grade_rl;
      RelativeLayout gradeRl = rootView.findViewById(id);
      if (gradeRl == null) {
        missingId = "gradeRl";
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = rootView.findViewById(id);
      if (gradeTv == null) {
        missingId = "gradeTv";
        break missingId;
      }

      id = R.id.grid_cashing;
      RecyclerView gridCashing = rootView.findViewById(id);
      if (gridCashing == null) {
        missingId = "gridCashing";
        break missingId;
      }

      id = R.id.iv_guide_withdraw;
      ImageView ivGuideWithdraw = rootView.findViewById(id);
      if (ivGuideWithdraw == null) {
        missingId = "ivGuideWithdraw";
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout rlMoney = rootView.findViewById(id);
      if (rlMoney == null) {
        missingId = "rlMoney";
        break missingId;
      }

      id = R.id.setting_back_include;
      // Kept as a plain View because it is only handed to IncludeSettingTitleBackBinding.bind
      // below, which takes it in that form.
      View settingBackInclude = rootView.findViewById(id);
      if (settingBackInclude == null) {
        missingId = "settingBackInclude";
        break missingId;
      }
      // Delegates to the include's own bind. Any exception it throws propagates at once, so the
      // lookups after this point are not attempted.
      IncludeSettingTitleBackBinding binding_settingBackInclude = IncludeSettingTitleBackBinding.bind(settingBackInclude);

      id = R.id.tips_content;
      RelativeLayout tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        missingId = "tipsContent";
        break missingId;
      }

      id = R.id.tips_tixian;
      TextView tipsTixian = rootView.findViewById(id);
      if (tipsTixian == null) {
        missingId = "tipsTixian";
        break missingId;
      }

      id = R.id.tv_cash_title;
      TextView tvCashTitle = rootView.findViewById(id);
      if (tvCashTitle == null) {
        missingId = "tvCashTitle";
        break missingId;
      }

      id = R.id.tv_cashing;
      TextView tvCashing = rootView.findViewById(id);
      if (tvCashing == null) {
        missingId = "tvCashing";
        break missingId;
      }

      id = R.id.txt_cashing_notice;
      TextView txtCashingNotice = rootView.findViewById(id);
      if (txtCashingNotice == null) {
        missingId = "txtCashingNotice";
        break missingId;
      }

      id = R.id.with_draw_center_company;
      TextView withDrawCenterCompany = rootView.findViewById(id);
      if (withDrawCenterCompany == null) {
        missingId = "withDrawCenterCompany";
        break missingId;
      }

      id = R.id.with_draw_center_rl;
      RelativeLayout withDrawCenterRl = rootView.findViewById(id);
      if (withDrawCenterRl == null) {
        missingId = "withDrawCenterRl";
        break missingId;
      }

      id = R.id.with_draw_center_true_money;
      TextView withDrawCenterTrueMoney = rootView.findViewById(id);
      if (withDrawCenterTrueMoney == null) {
        missingId = "withDrawCenterTrueMoney";
        break missingId;
      }

      id = R.id.with_draw_top_tv;
      TextView withDrawTopTv = rootView.findViewById(id);
      if (withDrawTopTv == null) {
        missingId = "withDrawTopTv";
        break missingId;
      }

      id = R.id.with_drawl_rl;
      RelativeLayout withDrawlRl = rootView.findViewById(id);
      if (withDrawlRl == null) {
        missingId = "withDrawlRl";
        break missingId;
      }

      id = R.id.withdraw_cord;
      ImageView withdrawCord = rootView.findViewById(id);
      if (withdrawCord == null) {
        missingId = "withdrawCord";
        break missingId;
      }

      id = R.id.withdraw_money_nums_tv;
      TextView withdrawMoneyNumsTv = rootView.findViewById(id);
      if (withdrawMoneyNumsTv == null) {
        missingId = "withdrawMoneyNumsTv";
        break missingId;
      }

      id = R.id.withdraw_ratio_rl;
      RelativeLayout withdrawRatioRl = rootView.findViewById(id);
      if (withdrawRatioRl == null) {
        missingId = "withdrawRatioRl";
        break missingId;
      }

      id = R.id.withdraw_ratio_title;
      TextView withdrawRatioTitle = rootView.findViewById(id);
      if (withdrawRatioTitle == null) {
        missingId = "withdrawRatioTitle";
        break missingId;
      }

      id = R.id.withdraw_set;
      ImageView withdrawSet = rootView.findViewById(id);
      if (withdrawSet == null) {
        missingId = "withdrawSet";
        break missingId;
      }

      // The cast of the root happens only after every lookup succeeds, so a root of another type
      // throws ClassCastException even when all children exist.
      return new FragmentWithdrawBinding((RelativeLayout) rootView, cashingRl, checkGradeProgress,
          gradeBt, gradeRl, gradeTv, gridCashing, ivGuideWithdraw, rlMoney,
          binding_settingBackInclude, tipsContent, tipsTixian, tvCashTitle, tvCashing,
          txtCashingNotice, withDrawCenterCompany, withDrawCenterRl, withDrawCenterTrueMoney,
          withDrawTopTv, withDrawlRl, withdrawCord, withdrawMoneyNumsTv, withdrawRatioRl,
          withdrawRatioTitle, withdrawSet);
    }
    // Reached only through a break, so missingId is always set here. The message joins the fixed
    // prefix with the field name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
