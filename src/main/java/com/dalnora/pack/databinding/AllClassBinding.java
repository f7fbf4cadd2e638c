/*
 * Binds the all_class layout: a back image, the add-class text and a RecyclerView under a
 * LinearLayout root. The inflate overloads parse the layout, optionally attach it to a parent, and
 * always finish in bind. bind resolves the three children in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException for the first absent one. The
 * binding keeps no other state, so each call yields an independent set of references.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Views of all_class.
 */
public final class AllClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView clickAddClass;

  @NonNull
  public final RecyclerView recyclerView;

  private AllClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView clickAddClass, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clickAddClass = clickAddClass;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placing getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params valid for that
    // parent type; the addView that follows does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.all_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllClassBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run back_iv, then click_add_class, then recycler_view. Only the first one absent is
    // reported, because the break skips the remaining lookups and jumps straight to the throw
    // below.
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "clickAddClass";
      TextView clickAddClass = rootView.findViewById(R.id.click_add_class);
      if (clickAddClass == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails on
      // this cast.
      return new AllClassBinding((LinearLayout) rootView, backIv, clickAddClass, recyclerView);
    }
    // The message joins a fixed prefix with the field name, as in "Missing required view with ID:
    // recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
