/*
 * Gives typed access to the fragment_assistant layout's RelativeLayout root and its four required
 * child views. inflate builds the tree and passes the root to bind. bind looks up bot_lv,
 * open_member_iv, recycler_view and top_ll in that order and constructs the binding only if all
 * are present; otherwise it throws, naming the first missing field.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.R;

public final class FragmentAssistantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView botLv;

  @NonNull
  public final LottieAnimationView openMemberIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLl;

  private FragmentAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView botLv, @NonNull LottieAnimationView openMemberIv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.botLv = botLv;
    this.openMemberIv = openMemberIv;
    this.recyclerView = recyclerView;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // missingId is overwritten before every lookup, so after a break it names the field whose
    // lookup returned null. With all four views present the block returns, and the throw below is
    // never reached.
    missingId: {
      missingId = "botLv";
      LottieAnimationView botLv = rootView.findViewById(R.id.bot_lv);
      if (botLv == null) {
        break missingId;
      }

      missingId = "openMemberIv";
      LottieAnimationView openMemberIv = rootView.findViewById(R.id.open_member_iv);
      if (openMemberIv == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "topLl";
      RelativeLayout topLl = rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, which matches the type getRoot
      // declares.
      return new FragmentAssistantBinding((RelativeLayout) rootView, botLv, openMemberIv,
          recyclerView, topLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
