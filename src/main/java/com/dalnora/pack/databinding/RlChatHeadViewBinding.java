/*
 * Binds the chat head layout. inflate builds the view tree from its layout resource and hands the
 * root to bind. bind looks up the four child views by id and stores them, with the RelativeLayout
 * root, in final fields. If any child is absent, bind throws a NullPointerException naming it, so
 * no binding exists with a null field.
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

public final class RlChatHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatHeadBoIv;

  @NonNull
  public final LinearLayout chatHeadBoLl;

  @NonNull
  public final TextView chatHeadBoTv;

  @NonNull
  public final LinearLayout chatHeadLl;

  private RlChatHeadViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatHeadBoIv,
      @NonNull LinearLayout chatHeadBoLl, @NonNull TextView chatHeadBoTv,
      @NonNull LinearLayout chatHeadLl) {
    this.rootView = rootView;
    this.chatHeadBoIv = chatHeadBoIv;
    this.chatHeadBoLl = chatHeadBoLl;
    this.chatHeadBoTv = chatHeadBoTv;
    this.chatHeadLl = chatHeadLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlChatHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlChatHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, which bind needs, rather
    // than parent. Attaching is left to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rl_chat_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlChatHeadViewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    // findViewById searches rootView and all its descendants, so these children need not sit
    // directly under the root. Only the first missing view in this order is reported; for example,
    // chatHeadBoLl is reported before chatHeadLl.
    missingId: {
      id = R.id.chat_head_bo_iv;
      ImageView chatHeadBoIv = rootView.findViewById(id);
      if (chatHeadBoIv == null) {
        missingId = "chatHeadBoIv";
        break missingId;
      }

      id = R.id.chat_head_bo_ll;
      LinearLayout chatHeadBoLl = rootView.findViewById(id);
      if (chatHeadBoLl == null) {
        missingId = "chatHeadBoLl";
        break missingId;
      }

      id = R.id.chat_head_bo_tv;
      TextView chatHeadBoTv = rootView.findViewById(id);
      if (chatHeadBoTv == null) {
        missingId = "chatHeadBoTv";
        break missingId;
      }

      id = R.id.chat_head_ll;
      LinearLayout chatHeadLl = rootView.findViewById(id);
      if (chatHeadLl == null) {
        missingId = "chatHeadLl";
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type fails
      // with ClassCastException.
      return new RlChatHeadViewBinding((RelativeLayout) rootView, chatHeadBoIv, chatHeadBoLl,
          chatHeadBoTv, chatHeadLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
