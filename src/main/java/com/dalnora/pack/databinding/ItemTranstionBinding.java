/*
 * Binds the item_transtion layout to ten typed child views under a RelativeLayout root: one
 * LinearLayout, one ImageView and eight TextViews. inflate builds the view tree and passes it to
 * bind. bind resolves every id under the root in field order and only then calls the private
 * constructor, so a returned instance has all ten fields set. A missing view stops binding with a
 * NullPointerException naming its field.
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

public final class ItemTranstionBinding implements ViewBinding {
  /**
   * The root view, kept private and exposed through getRoot; bind casts the passed root to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemTranstionLl;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final ImageView payStatusIv;

  @NonNull
  public final TextView pricePreferentialTv;

  @NonNull
  public final TextView priceShouldTv;

  @NonNull
  public final TextView priceShowTv;

  @NonNull
  public final TextView timeBottomTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleToBePaid;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; it assigns the references bind found and does no checks of its own.
   */
  private ItemTranstionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemTranstionLl, @NonNull TextView orderNumberTv,
      @NonNull ImageView payStatusIv, @NonNull TextView pricePreferentialTv,
      @NonNull TextView priceShouldTv, @NonNull TextView priceShowTv,
      @NonNull TextView timeBottomTv, @NonNull TextView timeTv, @NonNull TextView titleToBePaid,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemTranstionLl = itemTranstionLl;
    this.orderNumberTv = orderNumberTv;
    this.payStatusIv = payStatusIv;
    this.pricePreferentialTv = pricePreferentialTv;
    this.priceShouldTv = priceShouldTv;
    this.priceShowTv = priceShowTv;
    this.timeBottomTv = timeBottomTv;
    this.timeTv = timeTv;
    this.titleToBePaid = titleToBePaid;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranstionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranstionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root rather than the parent. addView
    // attaches it afterwards when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_transtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranstionBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each of the ten steps sets missingId, looks up one id and breaks on null. With timeTv and
    // titleTv both absent, timeTv is reported because it is checked first.
    missingId: {
      missingId = "itemTranstionLl";
      LinearLayout itemTranstionLl = rootView.findViewById(R.id.item_transtion_ll);
      if (itemTranstionLl == null) {
        break missingId;
      }

      missingId = "orderNumberTv";
      TextView orderNumberTv = rootView.findViewById(R.id.order_number_tv);
      if (orderNumberTv == null) {
        break missingId;
      }

      missingId = "payStatusIv";
      ImageView payStatusIv = rootView.findViewById(R.id.pay_status_iv);
      if (payStatusIv == null) {
        break missingId;
      }

      missingId = "pricePreferentialTv";
      TextView pricePreferentialTv = rootView.findViewById(R.id.price_preferential_tv);
      if (pricePreferentialTv == null) {
        break missingId;
      }

      missingId = "priceShouldTv";
      TextView priceShouldTv = rootView.findViewById(R.id.price_should_tv);
      if (priceShouldTv == null) {
        break missingId;
      }

      missingId = "priceShowTv";
      TextView priceShowTv = rootView.findViewById(R.id.price_show_tv);
      if (priceShowTv == null) {
        break missingId;
      }

      missingId = "timeBottomTv";
      TextView timeBottomTv = rootView.findViewById(R.id.time_bottom_tv);
      if (timeBottomTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "titleToBePaid";
      TextView titleToBePaid = rootView.findViewById(R.id.title_to_be_paid);
      if (titleToBePaid == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a RelativeLayout.
      return new ItemTranstionBinding((RelativeLayout) rootView, itemTranstionLl, orderNumberTv,
          payStatusIv, pricePreferentialTv, priceShouldTv, priceShowTv, timeBottomTv, timeTv,
          titleToBePaid, titleTv);
    }
    // Reached only by a break, e.g. 'Missing required view with ID: payStatusIv' when
    // pay_status_iv is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
