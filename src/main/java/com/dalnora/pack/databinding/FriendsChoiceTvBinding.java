/*
 * Binds the friends_choice_tv layout, whose root is a RadioButton. The view found by the
 * content_tv id is exposed as contentTv and the root through getRoot. inflate creates the tree and
 * hands its root to bind, which throws if no view with that id is found.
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

public final class FriendsChoiceTvBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton contentTv;

  private FriendsChoiceTvBinding(@NonNull RadioButton rootView, @NonNull RadioButton contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsChoiceTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsChoiceTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friends_choice_tv, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsChoiceTvBinding bind(@NonNull View rootView) {
    // findViewById checks the root's own id before any children, so contentTv may be the very
    // RadioButton passed in as rootView.
    RadioButton contentTv = (RadioButton) rootView.findViewById(R.id.content_tv);
    if (contentTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentTv"));
    }

    // The root must be a RadioButton; any other view type throws ClassCastException here, after
    // the lookup has already succeeded.
    return new FriendsChoiceTvBinding((RadioButton) rootView, contentTv);
  }
}
