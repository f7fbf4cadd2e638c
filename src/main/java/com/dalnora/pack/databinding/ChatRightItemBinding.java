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

public final class ChatRightItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headIv;

  /**
   * Looked up under R.id.left_bottom_ll in this layout too, and it is checked fourth, after
   * headIv.
   */
  @NonNull
  public final LinearLayout leftBottomLl;

  @NonNull
  public final ImageView rightBottomCopy;

  @NonNull
  public final ImageView rightBottomDelete;

  @NonNull
  public final ImageView rightNotice;

  /**
   * Called only from bind, which has already resolved every child argument.
   */
  private ChatRightItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRl,
      @NonNull TextView contentTv, @NonNull ImageView headIv,
      @NonNull LinearLayout leftBottomLl, @NonNull ImageView rightBottomCopy,
      @NonNull ImageView rightBottomDelete, @NonNull ImageView rightNotice) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.leftBottomLl = leftBottomLl;
    this.rightBottomCopy = rightBottomCopy;
    this.rightBottomDelete = rightBottomDelete;
    this.rightNotice = rightNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; attaching through addView
    // afterwards keeps that root in hand for bind.
    View root = inflater.inflate(R.layout.chat_right_item, parent, false);
    // True with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightItemBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // The label lets any failed lookup jump straight to the throw; if R.id.right_bottom_copy is
    // absent, four lookups pass, missingId holds "rightBottomCopy", and rightBottomDelete and
    // rightNotice are never looked up.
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

      missingId = "leftBottomLl";
      LinearLayout leftBottomLl = rootView.findViewById(R.id.left_bottom_ll);
      if (leftBottomLl == null) {
        break missingId;
      }

      missingId = "rightBottomCopy";
      ImageView rightBottomCopy = rootView.findViewById(R.id.right_bottom_copy);
      if (rightBottomCopy == null) {
        break missingId;
      }

      missingId = "rightBottomDelete";
      ImageView rightBottomDelete = rootView.findViewById(R.id.right_bottom_delete);
      if (rightBottomDelete == null) {
        break missingId;
      }

      missingId = "rightNotice";
      ImageView rightNotice = rootView.findViewById(R.id.right_notice);
      if (rightNotice == null) {
        break missingId;
      }

      // Only reached after all seven lookups; a root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      return new ChatRightItemBinding((RelativeLayout) rootView, contentRl, contentTv, headIv,
          leftBottomLl, rightBottomCopy, rightBottomDelete, rightNotice);
    }
    // Reports one field name per failure, so a tree lacking several views shows only the earliest
    // in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
