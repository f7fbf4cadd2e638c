/*
 * Binds typed fields to seven child views of one inflated layout whose root is a RelativeLayout.
 * The inflate overloads build the tree and forward its root to bind, which can also bind a tree
 * inflated elsewhere. bind finds each child by ID and casts it, constructing the instance only
 * when every view is present. Otherwise it throws with the first missing field's name. getRoot
 * returns the root.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bottomBt;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final ImageView loginContentIv;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final TextView tvUserRules;

  /**
   * Reached from bind alone, once all seven lookups returned views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView bottomBt, @NonNull ImageView checkBox, @NonNull LinearLayout checkLl,
      @NonNull ImageView loginContentIv, @NonNull RelativeLayout topLl,
      @NonNull TextView tvUserRules) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomBt = bottomBt;
    this.checkBox = checkBox;
    this.checkLl = checkLl;
    this.loginContentIv = loginContentIv;
    this.topLl = topLl;
    this.tvUserRules = tvUserRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached; the caller attaches getRoot() itself, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, this returns the layout root regardless of attachToParent; the
    // parent, if any, supplies LayoutParams only.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, as addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing one can be reported.
    String id;
    missingId: {
      id = "backIv";
      ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = "bottomBt";
      TextView bottomBt = (TextView) rootView.findViewById(R.id.bottom_bt);
      if (bottomBt == null) {
        break missingId;
      }

      id = "checkBox";
      // check_box is bound as an ImageView, so the view under that ID must be an ImageView or
      // subclass, or the cast throws.
      ImageView checkBox = (ImageView) rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      id = "checkLl";
      LinearLayout checkLl = (LinearLayout) rootView.findViewById(R.id.check_ll);
      if (checkLl == null) {
        break missingId;
      }

      id = "loginContentIv";
      ImageView loginContentIv = (ImageView) rootView.findViewById(R.id.login_content_iv);
      if (loginContentIv == null) {
        break missingId;
      }

      id = "topLl";
      RelativeLayout topLl = (RelativeLayout) rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      id = "tvUserRules";
      TextView tvUserRules = (TextView) rootView.findViewById(R.id.tv_user_rules);
      if (tvUserRules == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires the tree passed to bind to have that root
      // type.
      return new ActivityLoginBinding((RelativeLayout) rootView, backIv, bottomBt, checkBox,
          checkLl, loginContentIv, topLl, tvUserRules);
    }
    // id names the field whose lookup failed, such as tvUserRules when tv_user_rules is absent,
    // since it was the last value assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
