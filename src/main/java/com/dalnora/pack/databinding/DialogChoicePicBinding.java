/*
 * Gives typed access to a tree built from the dialog_choice_pic layout: its root RelativeLayout
 * and three TextViews. inflate builds the tree and passes it to bind, which looks up each child by
 * ID in a fixed order. A binding is returned only when all three are found; otherwise the name of
 * the first missing one is thrown.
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

public final class DialogChoicePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromCamera;

  @NonNull
  public final TextView fromCancel;

  @NonNull
  public final TextView fromPicture;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private DialogChoicePicBinding(@NonNull RelativeLayout rootView, @NonNull TextView fromCamera,
      @NonNull TextView fromCancel, @NonNull TextView fromPicture) {
    this.rootView = rootView;
    this.fromCamera = fromCamera;
    this.fromCancel = fromCancel;
    this.fromPicture = fromPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoicePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoicePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, because attachToRoot is false; attaching, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.dialog_choice_pic, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoicePicBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // Each null result exits the block with missingId naming that field; a tree without
    // R.id.from_cancel stops at the second check and never looks up fromPicture.
    missingId: {
      missingId = "fromCamera";
      TextView fromCamera = rootView.findViewById(R.id.from_camera);
      if (fromCamera == null) {
        break missingId;
      }

      missingId = "fromCancel";
      TextView fromCancel = rootView.findViewById(R.id.from_cancel);
      if (fromCancel == null) {
        break missingId;
      }

      missingId = "fromPicture";
      TextView fromPicture = rootView.findViewById(R.id.from_picture);
      if (fromPicture == null) {
        break missingId;
      }

      // Reached only when all three views resolved; the cast needs the root to be a
      // RelativeLayout.
      return new DialogChoicePicBinding((RelativeLayout) rootView, fromCamera, fromCancel,
          fromPicture);
    }
    // Carries the field name, for example "fromCamera", not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
