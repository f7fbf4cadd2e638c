/*
 * Gives typed access to a tree built from the dialog_free_once layout: its root RelativeLayout, a
 * TextView, an ImageView and a nested RelativeLayout. inflate creates the tree and passes it to
 * bind, which finds each child by ID in order and throws on the first one absent, so a returned
 * binding holds no nulls.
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

public final class DialogFreeOnceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomGo;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as a RelativeLayout, so a view under R.id.limited_time_ll must be a RelativeLayout for
   * the assignment in bind to hold.
   */
  @NonNull
  public final RelativeLayout limitedTimeLl;

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private DialogFreeOnceBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomGo,
      @NonNull ImageView closeIv, @NonNull RelativeLayout limitedTimeLl) {
    this.rootView = rootView;
    this.bottomGo = bottomGo;
    this.closeIv = closeIv;
    this.limitedTimeLl = limitedTimeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeOnceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; a given parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_free_once, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeOnceBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // A failed lookup exits with missingId set; lacking R.id.close_iv, bottomGo resolves, the
    // error names "closeIv", and limitedTimeLl is skipped.
    missingId: {
      missingId = "bottomGo";
      TextView bottomGo = rootView.findViewById(R.id.bottom_go);
      if (bottomGo == null) {
        break missingId;
      }

      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "limitedTimeLl";
      RelativeLayout limitedTimeLl = rootView.findViewById(R.id.limited_time_ll);
      if (limitedTimeLl == null) {
        break missingId;
      }

      // Reached only after all three lookups; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DialogFreeOnceBinding((RelativeLayout) rootView, bottomGo, closeIv,
          limitedTimeLl);
    }
    // Carries the field name, for example "bottomGo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
