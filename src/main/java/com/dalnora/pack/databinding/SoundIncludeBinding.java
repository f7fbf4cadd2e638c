/*
 * Wraps the sound input layout in one object of typed references. Its RelativeLayout root holds
 * image buttons, an EditText, a TextView, layouts and two Lottie animation views. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or call bind
 * directly on an existing root. bind resolves all eleven children by id before constructing
 * anything. A single absent child aborts binding with a NullPointerException naming that field.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.R;

public final class SoundIncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView soundBtCancel;

  @NonNull
  public final LinearLayout soundBtLl;

  @NonNull
  public final ImageView soundBtSend;

  @NonNull
  public final RelativeLayout speakBoRl;

  @NonNull
  public final EditText speakEt;

  /**
   * Comes from the Lottie library, so the view under R.id.speak_record_rl must be a
   * LottieAnimationView or its assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView speakRecordRl;

  @NonNull
  public final RelativeLayout speakRecordTxtFrRl;

  @NonNull
  public final LottieAnimationView speakRecordTxtIv;

  @NonNull
  public final RelativeLayout speakRecordTxtRl;

  @NonNull
  public final ImageView speakRlSoundIv;

  @NonNull
  public final TextView speakTv;

  /**
   * Stores the references exactly as bind found them. Because the constructor is private,
   * instances come only from bind or from the inflate overloads that call it.
   */
  private SoundIncludeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView soundBtCancel,
      @NonNull LinearLayout soundBtLl, @NonNull ImageView soundBtSend,
      @NonNull RelativeLayout speakBoRl, @NonNull EditText speakEt,
      @NonNull LottieAnimationView speakRecordRl, @NonNull RelativeLayout speakRecordTxtFrRl,
      @NonNull LottieAnimationView speakRecordTxtIv, @NonNull RelativeLayout speakRecordTxtRl,
      @NonNull ImageView speakRlSoundIv, @NonNull TextView speakTv) {
    this.rootView = rootView;
    this.soundBtCancel = soundBtCancel;
    this.soundBtLl = soundBtLl;
    this.soundBtSend = soundBtSend;
    this.speakBoRl = speakBoRl;
    this.speakEt = speakEt;
    this.speakRecordRl = speakRecordRl;
    this.speakRecordTxtFrRl = speakRecordTxtFrRl;
    this.speakRecordTxtIv = speakRecordTxtIv;
    this.speakRecordTxtRl = speakRecordTxtRl;
    this.speakRlSoundIv = speakRlSoundIv;
    this.speakTv = speakTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view, with no parent and no attaching. The root's layout_ attributes
    // are ignored because LayoutInflater has no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind expects; with
    // true it would return parent. The parent, if given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.sound_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundIncludeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Lookups follow the field order and stop at the first null. With speakEt and speakTv both
    // absent, the error names speakEt and speakTv is never searched.
    missingId: {
      id = R.id.sound_bt_cancel;
      ImageView soundBtCancel = rootView.findViewById(id);
      if (soundBtCancel == null) {
        missingId = "soundBtCancel";
        break missingId;
      }

      id = R.id.sound_bt_ll;
      LinearLayout soundBtLl = rootView.findViewById(id);
      if (soundBtLl == null) {
        missingId = "soundBtLl";
        break missingId;
      }

      id = R.id.sound_bt_send;
      ImageView soundBtSend = rootView.findViewById(id);
      if (soundBtSend == null) {
        missingId = "soundBtSend";
        break missingId;
      }

      id = R.id.speak_bo_rl;
      RelativeLayout speakBoRl = rootView.findViewById(id);
      if (speakBoRl == null) {
        missingId = "speakBoRl";
        break missingId;
      }

      id = R.id.speak_et;
      EditText speakEt = rootView.findViewById(id);
      if (speakEt == null) {
        missingId = "speakEt";
        break missingId;
      }

      id = R.id.speak_record_rl;
      // The result is cast to the declared type on assignment. A view with this id that is not a
      // LottieAnimationView therefore throws ClassCastException instead of reaching the null
      // check.
      LottieAnimationView speakRecordRl = rootView.findViewById(id);
      if (speakRecordRl == null) {
        missingId = "speakRecordRl";
        break missingId;
      }

      id = R.id.speak_record_txt_fr_rl;
      RelativeLayout speakRecordTxtFrRl = rootView.findViewById(id);
      if (speakRecordTxtFrRl == null) {
        missingId = "speakRecordTxtFrRl";
        break missingId;
      }

      id = R.id.speak_record_txt_iv;
      LottieAnimationView speakRecordTxtIv = rootView.findViewById(id);
      if (speakRecordTxtIv == null) {
        missingId = "speakRecordTxtIv";
        break missingId;
      }

      id = R.id.speak_record_txt_rl;
      RelativeLayout speakRecordTxtRl = rootView.findViewById(id);
      if (speakRecordTxtRl == null) {
        missingId = "speakRecordTxtRl";
        break missingId;
      }

      id = R.id.speak_rl_sound_iv;
      ImageView speakRlSoundIv = rootView.findViewById(id);
      if (speakRlSoundIv == null) {
        missingId = "speakRlSoundIv";
        break missingId;
      }

      id = R.id.speak_tv;
      TextView speakTv = rootView.findViewById(id);
      if (speakTv == null) {
        missingId = "speakTv";
        break missingId;
      }

      // The root cast needs the layout's root element to be a RelativeLayout.
      return new SoundIncludeBinding((RelativeLayout) rootView, soundBtCancel, soundBtLl,
          soundBtSend, speakBoRl, speakEt, speakRecordRl, speakRecordTxtFrRl, speakRecordTxtIv,
          speakRecordTxtRl, speakRlSoundIv, speakTv);
    }
    // Reached only through a break, where missingId has just been set. The message ends with the
    // field name, for example speakEt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
