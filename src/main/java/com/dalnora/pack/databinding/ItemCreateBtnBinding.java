/*
 * Binds the item_create_btn layout, whose root is a single RadioButton. bind looks up content_tv
 * from that root and keeps both references. A RadioButton has no children, so the lookup can only
 * return the root itself.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemCreateBtnBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton contentTv;

  private ItemCreateBtnBinding(@NonNull RadioButton rootView, @NonNull RadioButton contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and a true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_create_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateBtnBinding bind(@NonNull View rootView) {
    // findViewById on a non-ViewGroup checks only the view's own ID, so this succeeds only when
    // the root carries content_tv, and both fields then refer to one object.
    RadioButton contentTv = rootView.findViewById(R.id.content_tv);
    if (contentTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentTv"));
    }

    // The root must be a RadioButton, or this cast throws a ClassCastException.
    return new ItemCreateBtnBinding((RadioButton) rootView, contentTv);
  }
}
