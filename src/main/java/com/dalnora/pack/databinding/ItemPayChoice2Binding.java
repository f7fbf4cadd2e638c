/*
 * Binds the item_pay_choice2 layout to nine typed child views under a RelativeLayout root: eight
 * TextViews and one LinearLayout. Its lookups match ItemPayChoiceBinding's plus
 * choicePricePayCompany, so the layout must contain that extra id or bind fails. inflate builds
 * the tree and hands it to bind, which returns an instance only when all nine lookups succeed.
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

public final class ItemPayChoice2Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choiceBoTv;

  @NonNull
  public final TextView choiceDescrption;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final TextView choicePricePayCompTv;

  @NonNull
  public final TextView choicePricePayCompany;

  @NonNull
  public final TextView choicePricePayTv;

  @NonNull
  public final TextView choicePriceShowLine;

  @NonNull
  public final TextView choicePriceShowTv;

  @NonNull
  public final TextView payChoiceTv;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemPayChoice2Binding(@NonNull RelativeLayout rootView, @NonNull TextView choiceBoTv,
      @NonNull TextView choiceDescrption, @NonNull LinearLayout choiceLl,
      @NonNull TextView choicePricePayCompTv, @NonNull TextView choicePricePayCompany,
      @NonNull TextView choicePricePayTv, @NonNull TextView choicePriceShowLine,
      @NonNull TextView choicePriceShowTv, @NonNull TextView payChoiceTv) {
    this.rootView = rootView;
    this.choiceBoTv = choiceBoTv;
    this.choiceDescrption = choiceDescrption;
    this.choiceLl = choiceLl;
    this.choicePricePayCompTv = choicePricePayCompTv;
    this.choicePricePayCompany = choicePricePayCompany;
    this.choicePricePayTv = choicePricePayTv;
    this.choicePriceShowLine = choicePriceShowLine;
    this.choicePriceShowTv = choicePriceShowTv;
    this.payChoiceTv = payChoiceTv;
  }

  /**
   * Declared as RelativeLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChoice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayChoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params. The view joins it through addView
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_choice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayChoice2Binding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Nine lookups run in field order, and missingId is set before each. A break reports only the
    // first absent view, e.g. choiceLl when both choice_ll and pay_choice_tv are missing.
    missingId: {
      missingId = "choiceBoTv";
      TextView choiceBoTv = rootView.findViewById(R.id.choice_bo_tv);
      if (choiceBoTv == null) {
        break missingId;
      }

      missingId = "choiceDescrption";
      TextView choiceDescrption = rootView.findViewById(R.id.choice_descrption);
      if (choiceDescrption == null) {
        break missingId;
      }

      missingId = "choiceLl";
      LinearLayout choiceLl = rootView.findViewById(R.id.choice_ll);
      if (choiceLl == null) {
        break missingId;
      }

      missingId = "choicePricePayCompTv";
      TextView choicePricePayCompTv = rootView.findViewById(R.id.choice_price_pay_comp_tv);
      if (choicePricePayCompTv == null) {
        break missingId;
      }

      // This is the only lookup ItemPayChoiceBinding does not make. A layout without
      // choice_price_pay_company fails here with that name.
      missingId = "choicePricePayCompany";
      TextView choicePricePayCompany = rootView.findViewById(R.id.choice_price_pay_company);
      if (choicePricePayCompany == null) {
        break missingId;
      }

      missingId = "choicePricePayTv";
      TextView choicePricePayTv = rootView.findViewById(R.id.choice_price_pay_tv);
      if (choicePricePayTv == null) {
        break missingId;
      }

      missingId = "choicePriceShowLine";
      TextView choicePriceShowLine = rootView.findViewById(R.id.choice_price_show_line);
      if (choicePriceShowLine == null) {
        break missingId;
      }

      missingId = "choicePriceShowTv";
      TextView choicePriceShowTv = rootView.findViewById(R.id.choice_price_show_tv);
      if (choicePriceShowTv == null) {
        break missingId;
      }

      missingId = "payChoiceTv";
      TextView payChoiceTv = rootView.findViewById(R.id.pay_choice_tv);
      if (payChoiceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemPayChoice2Binding((RelativeLayout) rootView, choiceBoTv, choiceDescrption,
          choiceLl, choicePricePayCompTv, choicePricePayCompany, choicePricePayTv,
          choicePriceShowLine, choicePriceShowTv, payChoiceTv);
    }
    // Reached only through a break; the message uses the field name, such as
    // choicePricePayCompany.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
