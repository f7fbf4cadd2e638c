/*
 * Binds the include_big_barrage layout. Seven child views under a RelativeLayout root (four
 * TextViews, two ImageViews and one RelativeLayout) are exposed as final fields. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and then call bind. bind
 * looks the children up by id in a fixed order and builds the binding only when all seven are
 * found; otherwise it throws, naming the first missing field. Because bind accepts any view, it
 * can also wrap a tree inflated elsewhere, provided that tree's root is a RelativeLayout.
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

public final class IncludeBigBarrageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barrageBottomTv;

  @NonNull
  public final TextView barrageDateTv;

  @NonNull
  public final ImageView barrageLogo;

  @NonNull
  public final ImageView barrageTopIv;

  @NonNull
  public final TextView barrageTopMoney;

  @NonNull
  public final TextView barrageTopName;

  @NonNull
  public final RelativeLayout barrageTopRl;

  /**
   * Assigns each argument unchanged; bind supplies them in this parameter order after checking
   * each one for null.
   */
  private IncludeBigBarrageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView barrageBottomTv, @NonNull TextView barrageDateTv,
      @NonNull ImageView barrageLogo, @NonNull ImageView barrageTopIv,
      @NonNull TextView barrageTopMoney, @NonNull TextView barrageTopName,
      @NonNull RelativeLayout barrageTopRl) {
    this.rootView = rootView;
    this.barrageBottomTv = barrageBottomTv;
    this.barrageDateTv = barrageDateTv;
    this.barrageLogo = barrageLogo;
    this.barrageTopIv = barrageTopIv;
    this.barrageTopMoney = barrageTopMoney;
    this.barrageTopName = barrageTopName;
    this.barrageTopRl = barrageTopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBigBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBigBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params here, because the attach flag passed to the
    // inflater is always false.
    View root = inflater.inflate(R.layout.include_big_barrage, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBigBarrageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, set again before each findViewById.
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // Labeled block: a failed lookup sets missingId and breaks past the return to the throw below,
    // and a full pass returns from inside.
    missingId: {
      id = R.id.barrage_bottom_tv;
      TextView barrageBottomTv = rootView.findViewById(id);
      // Example: if barrage_date_tv is the only missing id, this first check passes, the second
      // one breaks, and the message ends with "barrageDateTv".
      if (barrageBottomTv == null) {
        missingId = "barrageBottomTv";
        break missingId;
      }

      id = R.id.barrage_date_tv;
      TextView barrageDateTv = rootView.findViewById(id);
      if (barrageDateTv == null) {
        missingId = "barrageDateTv";
        break missingId;
      }

      id = R.id.barrage_logo;
      // The target type casts the result, so a view with this id that is not an ImageView throws
      // ClassCastException instead of returning null.
      ImageView barrageLogo = rootView.findViewById(id);
      if (barrageLogo == null) {
        missingId = "barrageLogo";
        break missingId;
      }

      id = R.id.barrage_top_iv;
      ImageView barrageTopIv = rootView.findViewById(id);
      if (barrageTopIv == null) {
        missingId = "barrageTopIv";
        break missingId;
      }

      id = R.id.barrage_top_money;
      TextView barrageTopMoney = rootView.findViewById(id);
      if (barrageTopMoney == null) {
        missingId = "barrageTopMoney";
        break missingId;
      }

      id = R.id.barrage_top_name;
      TextView barrageTopName = rootView.findViewById(id);
      if (barrageTopName == null) {
        missingId = "barrageTopName";
        break missingId;
      }

      id = R.id.barrage_top_rl;
      RelativeLayout barrageTopRl = rootView.findViewById(id);
      if (barrageTopRl == null) {
        missingId = "barrageTopRl";
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass.
      return new IncludeBigBarrageBinding((RelativeLayout) rootView, barrageBottomTv,
          barrageDateTv, barrageLogo, barrageTopIv, barrageTopMoney, barrageTopName, barrageTopRl);
    }
    // missingId is always assigned on the paths that reach here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
