/*
 * Holds typed references to the views of the dialog_limited_time layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller can pass an already inflated root straight to bind. bind looks up every listed
 * id under that root in field order and calls the private constructor only after that. An instance
 * therefore exists only when all seventeen child views were found. All fields are final and set
 * once, and the object keeps no other state.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class DialogLimitedTimeBinding implements ViewBinding {
  /**
   * This is the same object bind was given, kept as a RelativeLayout so getRoot can return the
   * narrower type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView firstTimeTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView immeTv;

  @NonNull
  public final ImageView limitedCenterPriceIv;

  @NonNull
  public final RelativeLayout limitedCenterRl;

  @NonNull
  public final LinearLayout limitedCenterTvLl;

  @NonNull
  public final LinearLayout limitedForeverLl;

  @NonNull
  public final TextView limitedForeverPriceTv;

  @NonNull
  public final LinearLayout limitedTimeLl;

  @NonNull
  public final RadioGroup payMethodRg;

  @NonNull
  public final RadioButton payMethodWx;

  @NonNull
  public final RadioButton payMethodZfb;

  @NonNull
  public final TextView secondTimeTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView thirdTimeTv;

  @NonNull
  public final TextView thirdTv;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already found to be non-null.
   */
  private DialogLimitedTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView firstTimeTv, @NonNull TextView firstTv, @NonNull TextView immeTv,
      @NonNull ImageView limitedCenterPriceIv, @NonNull RelativeLayout limitedCenterRl,
      @NonNull LinearLayout limitedCenterTvLl, @NonNull LinearLayout limitedForeverLl,
      @NonNull TextView limitedForeverPriceTv, @NonNull LinearLayout limitedTimeLl,
      @NonNull RadioGroup payMethodRg, @NonNull RadioButton payMethodWx,
      @NonNull RadioButton payMethodZfb, @NonNull TextView secondTimeTv,
      @NonNull TextView secondTv, @NonNull TextView thirdTimeTv, @NonNull TextView thirdTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.firstTimeTv = firstTimeTv;
    this.firstTv = firstTv;
    this.immeTv = immeTv;
    this.limitedCenterPriceIv = limitedCenterPriceIv;
    this.limitedCenterRl = limitedCenterRl;
    this.limitedCenterTvLl = limitedCenterTvLl;
    this.limitedForeverLl = limitedForeverLl;
    this.limitedForeverPriceTv = limitedForeverPriceTv;
    this.limitedTimeLl = limitedTimeLl;
    this.payMethodRg = payMethodRg;
    this.payMethodWx = payMethodWx;
    this.payMethodZfb = payMethodZfb;
    this.secondTimeTv = secondTimeTv;
    this.secondTv = secondTv;
    this.thirdTimeTv = thirdTimeTv;
    this.thirdTv = thirdTv;
  }

  /**
   * Returns the top view of the inflated layout; every public field refers to a view that
   * findViewById located at or beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogLimitedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static DialogLimitedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attachToParent is true. It then uses parent
    // only to build layout params and returns the layout's own root rather than parent, which is
    // what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_limited_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one from inflate. The view itself
   * must be a RelativeLayout, or the cast at the end throws ClassCastException after all the
   * lookups have succeeded.
   */
  @NonNull
  public static DialogLimitedTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // The labeled block gives every failure a single exit: missingId is set before each lookup, so
    // a break leaves it naming the view that was just not found.
    missingId: {
      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "firstTimeTv";
      TextView firstTimeTv = rootView.findViewById(R.id.first_time_tv);
      if (firstTimeTv == null) {
        break missingId;
      }

      missingId = "firstTv";
      TextView firstTv = rootView.findViewById(R.id.first_tv);
      if (firstTv == null) {
        break missingId;
      }

      missingId = "immeTv";
      TextView immeTv = rootView.findViewById(R.id.imme_tv);
      if (immeTv == null) {
        break missingId;
      }

      missingId = "limitedCenterPriceIv";
      ImageView limitedCenterPriceIv = rootView.findViewById(R.id.limited_center_price_iv);
      if (limitedCenterPriceIv == null) {
        break missingId;
      }

      missingId = "limitedCenterRl";
      RelativeLayout limitedCenterRl = rootView.findViewById(R.id.limited_center_rl);
      if (limitedCenterRl == null) {
        break missingId;
      }

      missingId = "limitedCenterTvLl";
      LinearLayout limitedCenterTvLl = rootView.findViewById(R.id.limited_center_tv_ll);
      if (limitedCenterTvLl == null) {
        break missingId;
      }

      missingId = "limitedForeverLl";
      LinearLayout limitedForeverLl = rootView.findViewById(R.id.limited_forever_ll);
      if (limitedForeverLl == null) {
        break missingId;
      }

      missingId = "limitedForeverPriceTv";
      TextView limitedForeverPriceTv = rootView.findViewById(R.id.limited_forever_price_tv);
      if (limitedForeverPriceTv == null) {
        break missingId;
      }

      missingId = "limitedTimeLl";
      LinearLayout limitedTimeLl = rootView.findViewById(R.id.limited_time_ll);
      if (limitedTimeLl == null) {
        break missingId;
      }

      missingId = "payMethodRg";
      RadioGroup payMethodRg = rootView.findViewById(R.id.pay_method_rg);
      if (payMethodRg == null) {
        break missingId;
      }

      missingId = "payMethodWx";
      RadioButton payMethodWx = rootView.findViewById(R.id.pay_method_wx);
      if (payMethodWx == null) {
        break missingId;
      }

      missingId = "payMethodZfb";
      RadioButton payMethodZfb = rootView.findViewById(R.id.pay_method_zfb);
      if (payMethodZfb == null) {
        break missingId;
      }

      missingId = "secondTimeTv";
      TextView secondTimeTv = rootView.findViewById(R.id.second_time_tv);
      if (secondTimeTv == null) {
        break missingId;
      }

      missingId = "secondTv";
      TextView secondTv = rootView.findViewById(R.id.second_tv);
      if (secondTv == null) {
        break missingId;
      }

      missingId = "thirdTimeTv";
      TextView thirdTimeTv = rootView.findViewById(R.id.third_time_tv);
      if (thirdTimeTv == null) {
        break missingId;
      }

      missingId = "thirdTv";
      TextView thirdTv = rootView.findViewById(R.id.third_tv);
      if (thirdTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The argument order must match
      // the constructor, because many parameters share a type (eleven are TextView or ImageView)
      // and a swap would still compile.
      return new DialogLimitedTimeBinding((RelativeLayout) rootView, closeIv, firstTimeTv, firstTv,
          immeTv, limitedCenterPriceIv, limitedCenterRl, limitedCenterTvLl, limitedForeverLl,
          limitedForeverPriceTv, limitedTimeLl, payMethodRg, payMethodWx, payMethodZfb,
          secondTimeTv, secondTv, thirdTimeTv, thirdTv);
    }
    // For example, if first_time_tv is absent, closeIv is found first, then missingId becomes
    // firstTimeTv and the break skips every later lookup. The exception message then ends in
    // firstTimeTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
