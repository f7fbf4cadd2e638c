/*
 * Binds include_setting_title_back, a RelativeLayout title bar with a back image, back_iv, and a
 * text view, back_tv. inflate builds the bar and calls bind. bind resolves both ids and returns
 * the binding, or throws a NullPointerException naming the first one missing. Bindings of screens
 * that include this bar can hold one of these for it.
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

/**
 * Views of include_setting_title_back, the title bar included as setting_back_include. Its
 * back button calls the activity's onClick through android:onClick.
 */
public final class IncludeSettingTitleBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  private IncludeSettingTitleBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView backTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTv = backTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the title bar is left unattached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The addView below does the attaching when
    // requested, and requires a non-null parent then.
    View root = inflater.inflate(R.layout.include_setting_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingTitleBackBinding bind(@NonNull View rootView) {
    String missingId;
    // back_iv is checked before back_tv, so a bar lacking both reports "Missing required view with
    // ID: backIv".
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "backTv";
      TextView backTv = rootView.findViewById(R.id.back_tv);
      if (backTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException.
      return new IncludeSettingTitleBackBinding((RelativeLayout) rootView, backIv, backTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
