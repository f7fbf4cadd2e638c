/*
 * Binds the fragment_task layout, whose root is a RelativeLayout, to eight child views found
 * directly and one nested binding for an included layout. Both inflate overloads create the tree
 * and pass its root to bind. bind looks up each id in field order and wraps the view at
 * setting_back_include in an IncludeSettingTitleBackBinding. It constructs the instance only after
 * every lookup succeeds.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final RelativeLayout rlRecyclerView;

  /**
   * Holds the binding produced for the included layout rather than the raw View found at
   * setting_back_include.
   */
  @NonNull
  public final IncludeSettingTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvCashing;

  @NonNull
  public final TextView withDrawCenterCompany;

  @NonNull
  public final RelativeLayout withDrawCenterRl;

  @NonNull
  public final TextView withDrawMoneyTv;

  @NonNull
  public final TextView withDrawTopTv;

  @NonNull
  public final RelativeLayout withDrawlRl;

  /**
   * The constructor only stores its arguments; settingBackInclude arrives already bound by bind.
   */
  private FragmentTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerTask, @NonNull RelativeLayout rlRecyclerView,
      @NonNull IncludeSettingTitleBackBinding settingBackInclude, @NonNull TextView tvCashing,
      @NonNull TextView withDrawCenterCompany, @NonNull RelativeLayout withDrawCenterRl,
      @NonNull TextView withDrawMoneyTv, @NonNull TextView withDrawTopTv,
      @NonNull RelativeLayout withDrawlRl) {
    this.rootView = rootView;
    this.recyclerTask = recyclerTask;
    this.rlRecyclerView = rlRecyclerView;
    this.settingBackInclude = settingBackInclude;
    this.tvCashing = tvCashing;
    this.withDrawCenterCompany = withDrawCenterCompany;
    this.withDrawCenterRl = withDrawCenterRl;
    this.withDrawMoneyTv = withDrawMoneyTv;
    this.withDrawTopTv = withDrawTopTv;
    this.withDrawlRl = withDrawlRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching happens by hand below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // missingId is updated before each lookup, so any break leaves the name of the view that
    // failed.
    missingId: {
      missingId = "recyclerTask";
      RecyclerView recyclerTask = rootView.findViewById(R.id.recycler_task);
      if (recyclerTask == null) {
        break missingId;
      }

      missingId = "rlRecyclerView";
      RelativeLayout rlRecyclerView = rootView.findViewById(R.id.rl_recycler_view);
      if (rlRecyclerView == null) {
        break missingId;
      }

      missingId = "settingBackInclude";
      // The include is first found as a plain View, so a missing include is reported as
      // settingBackInclude before its own binding is attempted.
      View settingBackInclude = rootView.findViewById(R.id.setting_back_include);
      if (settingBackInclude == null) {
        break missingId;
      }
      // This is built right after the lookup and before the remaining ones.
      // IncludeSettingTitleBackBinding.bind therefore runs even if a later view such as tv_cashing
      // is missing, and nothing here catches an exception from it.
      IncludeSettingTitleBackBinding binding_settingBackInclude = IncludeSettingTitleBackBinding.bind(settingBackInclude);

      missingId = "tvCashing";
      TextView tvCashing = rootView.findViewById(R.id.tv_cashing);
      if (tvCashing == null) {
        break missingId;
      }

      missingId = "withDrawCenterCompany";
      TextView withDrawCenterCompany = rootView.findViewById(R.id.with_draw_center_company);
      if (withDrawCenterCompany == null) {
        break missingId;
      }

      missingId = "withDrawCenterRl";
      RelativeLayout withDrawCenterRl = rootView.findViewById(R.id.with_draw_center_rl);
      if (withDrawCenterRl == null) {
        break missingId;
      }

      missingId = "withDrawMoneyTv";
      TextView withDrawMoneyTv = rootView.findViewById(R.id.with_draw_money_tv);
      if (withDrawMoneyTv == null) {
        break missingId;
      }

      missingId = "withDrawTopTv";
      TextView withDrawTopTv = rootView.findViewById(R.id.with_draw_top_tv);
      if (withDrawTopTv == null) {
        break missingId;
      }

      missingId = "withDrawlRl";
      RelativeLayout withDrawlRl = rootView.findViewById(R.id.with_drawl_rl);
      if (withDrawlRl == null) {
        break missingId;
      }

      // Passes the nested binding, not the View it came from. The arguments follow constructor
      // order, and several parameters share TextView or RelativeLayout types, so a swap would
      // still compile.
      return new FragmentTaskBinding((RelativeLayout) rootView, recyclerTask, rlRecyclerView,
          binding_settingBackInclude, tvCashing, withDrawCenterCompany, withDrawCenterRl,
          withDrawMoneyTv, withDrawTopTv, withDrawlRl);
    }
    // For example, if every view except with_drawl_rl is present, all earlier lookups and the
    // nested bind complete, missingId is withDrawlRl, and this throws with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
