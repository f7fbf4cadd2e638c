/*
 * Binds the item_create_multiple layout: a RelativeLayout root holding an EditText, four
 * TextViews, an ImageView and a RecyclerView. It repeats the EditText and TextView IDs of
 * ItemCreateEdittextBinding and adds create_need_iv and create_recycler. inflate builds the tree
 * and hands it to bind, which resolves all seven children in order before the private constructor
 * stores them. The RecyclerView is only located, so callers must give it an adapter and layout
 * manager.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemCreateMultipleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText createEdit;

  @NonNull
  public final TextView createLengthTv;

  @NonNull
  public final TextView createLine;

  @NonNull
  public final ImageView createNeedIv;

  @NonNull
  public final TextView createNeedTv;

  @NonNull
  public final RecyclerView createRecycler;

  @NonNull
  public final TextView createTitleTv;

  private ItemCreateMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText createEdit, @NonNull TextView createLengthTv, @NonNull TextView createLine,
      @NonNull ImageView createNeedIv, @NonNull TextView createNeedTv,
      @NonNull RecyclerView createRecycler, @NonNull TextView createTitleTv) {
    this.rootView = rootView;
    this.createEdit = createEdit;
    this.createLengthTv = createLengthTv;
    this.createLine = createLine;
    this.createNeedIv = createNeedIv;
    this.createNeedTv = createNeedTv;
    this.createRecycler = createRecycler;
    this.createTitleTv = createTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the parent only supplies layout parameters; the
    // flag below controls the actual add.
    View root = inflater.inflate(R.layout.item_create_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateMultipleBinding bind(@NonNull View rootView) {
    String missingId;
    // With seven lookups, only the first failure is reported; if create_need_iv and
    // create_recycler are both absent, the message names createNeedIv and the later lookups never
    // run.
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

      missingId = "createNeedIv";
      ImageView createNeedIv = rootView.findViewById(R.id.create_need_iv);
      if (createNeedIv == null) {
        break missingId;
      }

      missingId = "createNeedTv";
      TextView createNeedTv = rootView.findViewById(R.id.create_need_tv);
      if (createNeedTv == null) {
        break missingId;
      }

      missingId = "createRecycler";
      // The RecyclerView may sit at any depth, since the lookup searches every descendant of the
      // root.
      RecyclerView createRecycler = rootView.findViewById(R.id.create_recycler);
      if (createRecycler == null) {
        break missingId;
      }

      missingId = "createTitleTv";
      TextView createTitleTv = rootView.findViewById(R.id.create_title_tv);
      if (createTitleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemCreateMultipleBinding((RelativeLayout) rootView, createEdit, createLengthTv,
          createLine, createNeedIv, createNeedTv, createRecycler, createTitleTv);
    }
    // Reached only through a break, so the message always names the view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
