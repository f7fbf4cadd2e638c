/*
 * Wraps a view tree built from the chat_left_item layout and gives typed access to its root
 * RelativeLayout and seven child views found by resource ID. Callers get an instance from inflate,
 * which builds the tree and then calls bind, or by passing an existing tree straight to bind. bind
 * looks up each child once, in a fixed order, and stops at the first one that is absent, so a
 * returned binding holds no null references. Every field is final and set only in the private
 * constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.R;

public final class ChatLeftItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; the constructor stores the same object that
   * bind received and cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ImageView leftBottomCopy;

  @NonNull
  public final ImageView leftBottomDelete;

  @NonNull
  public final LinearLayout leftBottomLl;

  @NonNull
  public final LottieAnimationView leftSound;

  /**
   * Private, so instances come only from bind, and only after all seven lookups have returned
   * non-null views.
   */
  private ChatLeftItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRl,
      @NonNull TextView contentTv, @NonNull ImageView headIv, @NonNull ImageView leftBottomCopy,
      @NonNull ImageView leftBottomDelete, @NonNull LinearLayout leftBottomLl,
      @NonNull LottieAnimationView leftSound) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.leftBottomCopy = leftBottomCopy;
    this.leftBottomDelete = leftBottomDelete;
    this.leftBottomLl = leftBottomLl;
    this.leftSound = leftSound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built with no container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.chat_left_item, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftItemBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // Each failed lookup breaks out with missingId naming that field; for a tree that lacks
    // R.id.head_iv, contentRl and contentTv resolve, the block exits holding "headIv", and the
    // four later lookups never run.
    missingId: {
      missingId = "contentRl";
      RelativeLayout contentRl = rootView.findViewById(R.id.content_rl);
      if (contentRl == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "headIv";
      ImageView headIv = rootView.findViewById(R.id.head_iv);
      if (headIv == null) {
        break missingId;
      }

      missingId = "leftBottomCopy";
      ImageView leftBottomCopy = rootView.findViewById(R.id.left_bottom_copy);
      if (leftBottomCopy == null) {
        break missingId;
      }

      missingId = "leftBottomDelete";
      ImageView leftBottomDelete = rootView.findViewById(R.id.left_bottom_delete);
      if (leftBottomDelete == null) {
        break missingId;
      }

      missingId = "leftBottomLl";
      LinearLayout leftBottomLl = rootView.findViewById(R.id.left_bottom_ll);
      if (leftBottomLl == null) {
        break missingId;
      }

      missingId = "leftSound";
      LottieAnimationView leftSound = rootView.findViewById(R.id.left_sound);
      if (leftSound == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the given root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ChatLeftItemBinding((RelativeLayout) rootView, contentRl, contentTv, headIv,
          leftBottomCopy, leftBottomDelete, leftBottomLl, leftSound);
    }
    // The message carries the Java field name, not the resource name, for example "leftSound"
    // rather than left_sound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
