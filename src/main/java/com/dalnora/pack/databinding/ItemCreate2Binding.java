/*
 * Binds the item_create_2 layout with the same five children, IDs and lookup order as
 * ItemCreate1Binding, under a RelativeLayout root. inflate builds the tree from the item_create_2
 * resource and passes it to bind, which finds every child before the private constructor stores
 * them. Code that switches between the two layouts can therefore read the same field names, but
 * the two binding types are unrelated.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ItemCreate2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView createRecycler;

  @NonNull
  public final TextView createRightH;

  @NonNull
  public final TextView createRightQ;

  @NonNull
  public final TextView createTitle;

  @NonNull
  public final LinearLayout createTopLl;

  private ItemCreate2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView createRecycler, @NonNull TextView createRightH,
      @NonNull TextView createRightQ, @NonNull TextView createTitle,
      @NonNull LinearLayout createTopLl) {
    this.rootView = rootView;
    this.createRecycler = createRecycler;
    this.createRightH = createRightH;
    this.createRightQ = createRightQ;
    this.createTitle = createTitle;
    this.createTopLl = createTopLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching is decided only by the flag below; a true flag with a null
    // parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.item_create_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreate2Binding bind(@NonNull View rootView) {
    String missingId;
    // A break here skips the rest of the lookups and the constructor, so a partial binding is
    // never returned.
    missingId: {
      missingId = "createRecycler";
      // The RecyclerView is only located, not configured; the caller sets its adapter and layout
      // manager.
      RecyclerView createRecycler = rootView.findViewById(R.id.create_recycler);
      if (createRecycler == null) {
        break missingId;
      }

      missingId = "createRightH";
      TextView createRightH = rootView.findViewById(R.id.create_right_h);
      if (createRightH == null) {
        break missingId;
      }

      missingId = "createRightQ";
      TextView createRightQ = rootView.findViewById(R.id.create_right_q);
      if (createRightQ == null) {
        break missingId;
      }

      missingId = "createTitle";
      TextView createTitle = rootView.findViewById(R.id.create_title);
      if (createTitle == null) {
        break missingId;
      }

      missingId = "createTopLl";
      LinearLayout createTopLl = rootView.findViewById(R.id.create_top_ll);
      if (createTopLl == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ItemCreate2Binding((RelativeLayout) rootView, createRecycler, createRightH,
          createRightQ, createTitle, createTopLl);
    }
    // The message uses the name stored before the failing lookup; with only create_title absent,
    // it ends in createTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
