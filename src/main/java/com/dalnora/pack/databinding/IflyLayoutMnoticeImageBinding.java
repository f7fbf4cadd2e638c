/*
 * Binds the ifly_layout_mnotice_image layout, whose RelativeLayout root holds one ImageView found
 * by id. bind does a single lookup and throws with the field name if that view is absent, so no
 * labeled block is needed.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class IflyLayoutMnoticeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iflyMnoticeImageContainer;

  private IflyLayoutMnoticeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iflyMnoticeImageContainer) {
    this.rootView = rootView;
    this.iflyMnoticeImageContainer = iflyMnoticeImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IflyLayoutMnoticeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IflyLayoutMnoticeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ifly_layout_mnotice_image, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IflyLayoutMnoticeImageBinding bind(@NonNull View rootView) {
    // The explicit cast throws ClassCastException if a view with this id exists but is not an
    // ImageView.
    ImageView iflyMnoticeImageContainer = (ImageView) rootView.findViewById(R.id.ifly_mnotice_image_container);
    if (iflyMnoticeImageContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("iflyMnoticeImageContainer"));
    }

    // The root is cast only after the child is found, so a non-RelativeLayout root fails here.
    return new IflyLayoutMnoticeImageBinding((RelativeLayout) rootView, iflyMnoticeImageContainer);
  }
}
