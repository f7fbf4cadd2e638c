/*
 * Wraps an inflated item_chat_head layout, a RelativeLayout root with four TextView children. The
 * inflate methods create the tree and delegate to bind, which resolves every child by ID and then
 * calls the private constructor. The resulting fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemChatHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatHeadBg;

  @NonNull
  public final TextView chatHeadContent;

  @NonNull
  public final TextView chatHeadTitle;

  @NonNull
  public final TextView lineTv;

  private ItemChatHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatHeadBg,
      @NonNull TextView chatHeadContent, @NonNull TextView chatHeadTitle,
      @NonNull TextView lineTv) {
    this.rootView = rootView;
    this.chatHeadBg = chatHeadBg;
    this.chatHeadContent = chatHeadContent;
    this.chatHeadTitle = chatHeadTitle;
    this.lineTv = lineTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters during inflation; adding to it is a
    // separate step that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHeadBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and the label lets any failed lookup skip straight to the throw;
    // if line_tv is the only absent ID, all three earlier lookups succeed and the message ends in
    // lineTv.
    missingId: {
      missingId = "chatHeadBg";
      TextView chatHeadBg = rootView.findViewById(R.id.chat_head_bg);
      if (chatHeadBg == null) {
        break missingId;
      }

      missingId = "chatHeadContent";
      TextView chatHeadContent = rootView.findViewById(R.id.chat_head_content);
      if (chatHeadContent == null) {
        break missingId;
      }

      missingId = "chatHeadTitle";
      TextView chatHeadTitle = rootView.findViewById(R.id.chat_head_title);
      if (chatHeadTitle == null) {
        break missingId;
      }

      missingId = "lineTv";
      TextView lineTv = rootView.findViewById(R.id.line_tv);
      if (lineTv == null) {
        break missingId;
      }

      // Fails with a ClassCastException unless the root passed in is a RelativeLayout.
      return new ItemChatHeadBinding((RelativeLayout) rootView, chatHeadBg, chatHeadContent,
          chatHeadTitle, lineTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
