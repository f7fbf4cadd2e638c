/*
 * Binds a tree built from the dialog_free_chat layout, exposing its root RelativeLayout, one
 * ImageView and three TextViews. inflate creates the tree and delegates to bind, which resolves
 * the four children in a fixed order. A binding is returned only when every child is found;
 * otherwise the first missing field is named in the exception.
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

public final class DialogFreeChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView getTv;

  /**
   * Looked up under R.id.suplus_tv; it is a separate view from surplusCountTv, which uses
   * R.id.surplus_count_tv.
   */
  @NonNull
  public final TextView suplusTv;

  @NonNull
  public final TextView surplusCountTv;

  /**
   * Private, so only bind creates instances, after all four lookups succeed.
   */
  private DialogFreeChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView getTv, @NonNull TextView suplusTv, @NonNull TextView surplusCountTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.getTv = getTv;
    this.suplusTv = suplusTv;
    this.surplusCountTv = surplusCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; attaching, if requested, is done
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_free_chat, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeChatBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // Each null lookup exits with missingId naming that field; if R.id.suplus_tv is absent,
    // closeIv and getTv resolve, the error names "suplusTv", and surplusCountTv is never looked
    // up.
    missingId: {
      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "getTv";
      TextView getTv = rootView.findViewById(R.id.get_tv);
      if (getTv == null) {
        break missingId;
      }

      missingId = "suplusTv";
      TextView suplusTv = rootView.findViewById(R.id.suplus_tv);
      if (suplusTv == null) {
        break missingId;
      }

      missingId = "surplusCountTv";
      TextView surplusCountTv = rootView.findViewById(R.id.surplus_count_tv);
      if (surplusCountTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a RelativeLayout fails this
      // cast.
      return new DialogFreeChatBinding((RelativeLayout) rootView, closeIv, getTv, suplusTv,
          surplusCountTv);
    }
    // The reported text is the Java field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
