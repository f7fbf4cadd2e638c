/*
 * Binds the item_create_radio layout to typed fields for its six child views. Callers either use
 * inflate, which builds the tree and passes it to bind, or call bind on a tree they already hold.
 * Both paths end in the private constructor, so an instance exists only when all six views were
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemCreateRadioBinding implements ViewBinding {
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
  public final RecyclerView createRecycler;

  @NonNull
  public final TextView createTitleTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemCreateRadioBinding(@NonNull RelativeLayout rootView, @NonNull EditText createEdit,
      @NonNull TextView createLengthTv, @NonNull TextView createLine,
      @NonNull TextView createNeedTv, @NonNull RecyclerView createRecycler,
      @NonNull TextView createTitleTv) {
    this.rootView = rootView;
    this.createEdit = createEdit;
    this.createLengthTv = createLengthTv;
    this.createLine = createLine;
    this.createNeedTv = createNeedTv;
    this.createRecycler = createRecycler;
    this.createTitleTv = createTitleTv;
  }

  /**
   * Returns the RelativeLayout type, which is narrower than the View type ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand; the parent still supplies
    // layout params. If attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_create_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateRadioBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Lookups run in field order and each one sets missingId first. A break therefore reports the
    // first absent view, e.g. createEdit ahead of createRecycler when both are missing.
    missingId: {
      missingId = "createEdit";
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

      missingId = "createRecycler";
      RecyclerView createRecycler = rootView.findViewById(R.id.create_recycler);
      if (createRecycler == null) {
        break missingId;
      }

      missingId = "createTitleTv";
      TextView createTitleTv = rootView.findViewById(R.id.create_title_tv);
      if (createTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemCreateRadioBinding((RelativeLayout) rootView, createEdit, createLengthTv,
          createLine, createNeedTv, createRecycler, createTitleTv);
    }
    // Reached only by a break. The message names the field, e.g. 'Missing required view with ID:
    // createNeedTv'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
