/*
 * Binds the item_pay_choice layout to eight typed child views, seven TextViews and one
 * LinearLayout, under a RelativeLayout root. inflate creates the tree and calls bind. bind finds
 * each view by id and reaches the private constructor only when none is null; otherwise it throws,
 * naming the first missing field. ItemPayChoice2Binding repeats these lookups and adds
 * choicePricePayCompany.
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

public final class ItemPayChoiceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, while the child views are public.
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
  public final TextView choicePricePayTv;

  @NonNull
  public final TextView choicePriceShowLine;

  @NonNull
  public final TextView choicePriceShowTv;

  @NonNull
  public final TextView payChoiceTv;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private ItemPayChoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView choiceBoTv,
      @NonNull TextView choiceDescrption, @NonNull LinearLayout choiceLl,
      @NonNull TextView choicePricePayCompTv, @NonNull TextView choicePricePayTv,
      @NonNull TextView choicePriceShowLine, @NonNull TextView choicePriceShowTv,
      @NonNull TextView payChoiceTv) {
    this.rootView = rootView;
    this.choiceBoTv = choiceBoTv;
    this.choiceDescrption = choiceDescrption;
    this.choiceLl = choiceLl;
    this.choicePricePayCompTv = choicePricePayCompTv;
    this.choicePricePayTv = choicePricePayTv;
    this.choicePriceShowLine = choicePriceShowLine;
    this.choicePriceShowTv = choicePriceShowTv;
    this.payChoiceTv = payChoiceTv;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself rather than the
    // parent, and bind always receives that root. Attachment happens through addView below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_pay_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayChoiceBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // missingId is assigned before each of the eight lookups. If choicePriceShowTv is the first
    // one that returns null, the block breaks with that name.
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

      // Unlike ItemPayChoice2Binding, there is no choicePricePayCompany lookup between
      // choicePricePayCompTv and this one.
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

      // A root other than a RelativeLayout fails this cast with ClassCastException.
      return new ItemPayChoiceBinding((RelativeLayout) rootView, choiceBoTv, choiceDescrption,
          choiceLl, choicePricePayCompTv, choicePricePayTv, choicePriceShowLine, choicePriceShowTv,
          payChoiceTv);
    }
    // The message is 'Missing required view with ID: ' followed by the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
