/*
 * Binds a tree built from the dialog_change_voice layout, giving typed references to its root
 * RelativeLayout and four child views. inflate builds the tree, optionally attaches it, and hands
 * it to bind. bind finds each child by ID in a fixed order and either returns a binding whose
 * fields are all non-null or throws, naming the first child it could not find.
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

public final class DialogChangeVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeManVoice;

  @NonNull
  public final ImageView changeVoiceClose;

  @NonNull
  public final TextView changeWomanVoice;

  @NonNull
  public final TextView detailTv;

  /**
   * Private; only bind calls it, once all four lookups have returned views.
   */
  private DialogChangeVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeManVoice, @NonNull ImageView changeVoiceClose,
      @NonNull TextView changeWomanVoice, @NonNull TextView detailTv) {
    this.rootView = rootView;
    this.changeManVoice = changeManVoice;
    this.changeVoiceClose = changeVoiceClose;
    this.changeWomanVoice = changeWomanVoice;
    this.detailTv = detailTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so no layout params come from a container and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_change_voice, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeVoiceBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // A lookup that returns null breaks out with missingId set to that field; if only
    // R.id.detail_tv is absent, the first three checks pass and the message names "detailTv".
    missingId: {
      missingId = "changeManVoice";
      TextView changeManVoice = rootView.findViewById(R.id.change_man_voice);
      if (changeManVoice == null) {
        break missingId;
      }

      missingId = "changeVoiceClose";
      ImageView changeVoiceClose = rootView.findViewById(R.id.change_voice_close);
      if (changeVoiceClose == null) {
        break missingId;
      }

      missingId = "changeWomanVoice";
      TextView changeWomanVoice = rootView.findViewById(R.id.change_woman_voice);
      if (changeWomanVoice == null) {
        break missingId;
      }

      missingId = "detailTv";
      TextView detailTv = rootView.findViewById(R.id.detail_tv);
      if (detailTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new DialogChangeVoiceBinding((RelativeLayout) rootView, changeManVoice,
          changeVoiceClose, changeWomanVoice, detailTv);
    }
    // The text after the prefix is a Java field name such as "changeVoiceClose", not the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
