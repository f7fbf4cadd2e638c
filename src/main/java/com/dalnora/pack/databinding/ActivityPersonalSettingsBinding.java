/*
 * Holds typed references to the views of the activity_personal_settings layout so callers can
 * reach them without doing their own lookups. Each inflate overload builds the tree from
 * R.layout.activity_personal_settings and hands it to bind. bind finds each required view by its
 * R.id, wraps the setting_back_include view in an IncludeSettingTitleBackBinding, and passes
 * everything to the private constructor. An instance exists only once every lookup has succeeded,
 * so every public field is non-null and fixed for the object's life. getRoot returns the top
 * RelativeLayout that an activity or container displays.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityPersonalSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final FrameLayout btnPersonalKefu;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final ImageView imgUserAvatarBg;

  @NonNull
  public final FrameLayout itemAboutUs;

  @NonNull
  public final FrameLayout itemCustomerRules;

  @NonNull
  public final FrameLayout itemCustomerService;

  @NonNull
  public final FrameLayout itemUnregisterAccount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout personalized;

  @NonNull
  public final RelativeLayout rlUserAvatar;

  /**
   * Holds a nested binding for the included title bar rather than the raw View, so that bar's
   * children are reached through the nested binding's own fields.
   */
  @NonNull
  public final IncludeSettingTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * the constructor just stores the references.
   */
  private ActivityPersonalSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarRl, @NonNull FrameLayout btnPersonalKefu,
      @NonNull TextView gradeTv, @NonNull ImageView imgUserAvatar,
      @NonNull ImageView imgUserAvatarBg, @NonNull FrameLayout itemAboutUs,
      @NonNull FrameLayout itemCustomerRules, @NonNull FrameLayout itemCustomerService,
      @NonNull FrameLayout itemUnregisterAccount, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout personalized, @NonNull RelativeLayout rlUserAvatar,
      @NonNull IncludeSettingTitleBackBinding settingBackInclude, @NonNull TextView tvLogout,
      @NonNull TextView txtUserId, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.avatarRl = avatarRl;
    this.btnPersonalKefu = btnPersonalKefu;
    this.gradeTv = gradeTv;
    this.imgUserAvatar = imgUserAvatar;
    this.imgUserAvatarBg = imgUserAvatarBg;
    this.itemAboutUs = itemAboutUs;
    this.itemCustomerRules = itemCustomerRules;
    this.itemCustomerService = itemCustomerService;
    this.itemUnregisterAccount = itemUnregisterAccount;
    this.layoutContent = layoutContent;
    this.personalized = personalized;
    this.rlUserAvatar = rlUserAvatar;
    this.settingBackInclude = settingBackInclude;
    this.tvLogout = tvLogout;
    this.txtUserId = txtUserId;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container-derived layout
    // parameters, so the caller must place getRoot() in a window or container itself before it
    // shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters
    // suited to parent without adding the view, so the returned root is this layout's top view
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_personal_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // In this labelled block, each failed lookup breaks out with missingId naming that field and
    // skips the return, so the throw after the block runs only on a miss.
    missingId: {
      missingId = "avatarRl";
      // findViewById searches rootView and its descendants; if the id belongs to a view of another
      // type, the cast throws ClassCastException instead of the missing-view error.
      RelativeLayout avatarRl = (RelativeLayout) rootView.findViewById(R.id.avatar_rl);
      if (avatarRl == null) {
        break missingId;
      }

      missingId = "btnPersonalKefu";
      FrameLayout btnPersonalKefu = (FrameLayout) rootView.findViewById(R.id.btn_personal_kefu);
      if (btnPersonalKefu == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so a layout lacking both grade_tv and
      // tv_logout fails here, and the message ends in gradeTv.
      missingId = "gradeTv";
      TextView gradeTv = (TextView) rootView.findViewById(R.id.grade_tv);
      if (gradeTv == null) {
        break missingId;
      }

      missingId = "imgUserAvatar";
      ImageView imgUserAvatar = (ImageView) rootView.findViewById(R.id.img_user_avatar);
      if (imgUserAvatar == null) {
        break missingId;
      }

      missingId = "imgUserAvatarBg";
      ImageView imgUserAvatarBg = (ImageView) rootView.findViewById(R.id.img_user_avatar_bg);
      if (imgUserAvatarBg == null) {
        break missingId;
      }

      missingId = "itemAboutUs";
      FrameLayout itemAboutUs = (FrameLayout) rootView.findViewById(R.id.item_about_us);
      if (itemAboutUs == null) {
        break missingId;
      }

      missingId = "itemCustomerRules";
      FrameLayout itemCustomerRules = (FrameLayout) rootView.findViewById(R.id.item_customer_rules);
      if (itemCustomerRules == null) {
        break missingId;
      }

      missingId = "itemCustomerService";
      FrameLayout itemCustomerService = (FrameLayout) rootView.findViewById(R.id.item_customer_service);
      if (itemCustomerService == null) {
        break missingId;
      }

      missingId = "itemUnregisterAccount";
      FrameLayout itemUnregisterAccount = (FrameLayout) rootView.findViewById(R.id.item_unregister_account);
      if (itemUnregisterAccount == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "personalized";
      FrameLayout personalized = (FrameLayout) rootView.findViewById(R.id.personalized);
      if (personalized == null) {
        break missingId;
      }

      missingId = "rlUserAvatar";
      RelativeLayout rlUserAvatar = (RelativeLayout) rootView.findViewById(R.id.rl_user_avatar);
      if (rlUserAvatar == null) {
        break missingId;
      }

      missingId = "settingBackInclude";
      View settingBackInclude = rootView.findViewById(R.id.setting_back_include);
      if (settingBackInclude == null) {
        break missingId;
      }
      // The wrap happens right after the null check so the constructor receives the nested binding
      // type its field declares.
      IncludeSettingTitleBackBinding binding_settingBackInclude = IncludeSettingTitleBackBinding.bind(settingBackInclude);

      missingId = "tvLogout";
      TextView tvLogout = (TextView) rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      missingId = "txtUserId";
      TextView txtUserId = (TextView) rootView.findViewById(R.id.txt_user_id);
      if (txtUserId == null) {
        break missingId;
      }

      missingId = "txtUserNickName";
      TextView txtUserNickName = (TextView) rootView.findViewById(R.id.txt_user_nick_name);
      if (txtUserNickName == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException here even when every child was found.
      return new ActivityPersonalSettingsBinding((RelativeLayout) rootView, avatarRl,
          btnPersonalKefu, gradeTv, imgUserAvatar, imgUserAvatarBg, itemAboutUs, itemCustomerRules,
          itemCustomerService, itemUnregisterAccount, layoutContent, personalized, rlUserAvatar,
          binding_settingBackInclude, tvLogout, txtUserId, txtUserNickName);
    }
    // Reached only via break, when missingId holds the field name of the first absent view, e.g.
    // "Missing required view with ID: txtUserId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
