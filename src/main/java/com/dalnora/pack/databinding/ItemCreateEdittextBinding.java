/*
 * Binds the item_create_edittext layout: a RelativeLayout root holding an EditText and four
 * TextViews. inflate creates the tree and passes it to bind, which resolves the children in field
 * order and builds the instance only when all five are present. Callers then read or set the input
 * through createEdit and update the neighbouring TextViews through their fields; this class wires
 * nothing between them.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemCreateEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText createEdit;

  @NonNull
  public final TextView createLengthTv;

  @NonNull
  public final TextView createLine;

  @NonNull
  public final TextView createNeedTv;

  @NonNull
  public final TextView createTitleTv;

  private ItemCreateEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText createEdit, @NonNull TextView createLengthTv, @NonNull TextView createLine,
      @NonNull TextView createNeedTv, @NonNull TextView createTitleTv) {
    this.rootView = rootView;
    this.createEdit = createEdit;
    this.createLengthTv = createLengthTv;
    this.createLine = createLine;
    this.createNeedTv = createNeedTv;
    this.createTitleTv = createTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only sets the root's layout parameters,
    // and adding it to the parent waits for the flag.
    View root = inflater.inflate(R.layout.item_create_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateEdittextBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is recorded ahead of its lookup, so the first absent ID is the one reported; if
    // create_line and create_need_tv are both absent, the message ends in createLine.
    missingId: {
      missingId = "createEdit";
      // The field is typed EditText, so the layout element with this ID must be an EditText or a
      // subclass of it.
      EditText createEdit = rootView.findViewById(R.id.create_edit);
      if (createEdit == null) {
        break missingId;
      }

      missingId = "createLengthTv";
      TextView createLengthTv = rootView.findViewById(R.id.create_length_tv);
      if (createLengthTv == null) {
        break missingId;
      }

      missingId = "createLine";
      TextView createLine = rootView.findViewById(R.id.create_line);
      if (createLine == null) {
        break missingId;
      }

      missingId = "createNeedTv";
      TextView createNeedTv = rootView.findViewById(R.id.create_need_tv);
      if (createNeedTv == null) {
        break missingId;
      }

      missingId = "createTitleTv";
      TextView createTitleTv = rootView.findViewById(R.id.create_title_tv);
      if (createTitleTv == null) {
        break missingId;
      }

      // Only a RelativeLayout root survives this cast; anything else throws a ClassCastException.
      return new ItemCreateEdittextBinding((RelativeLayout) rootView, createEdit, createLengthTv,
          createLine, createNeedTv, createTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
