/*
 * Binds the guide_news layout: a RelativeLayout root with one RelativeLayout and two ImageViews
 * found by id. inflate creates the tree and passes its root to bind. bind checks the three ids in
 * declaration order and throws on the first absent one, naming its field.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class GuideNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout botGuideFirstRl;

  @NonNull
  public final ImageView guideFirstConBt;

  @NonNull
  public final ImageView guideFirstConIv;

  private GuideNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout botGuideFirstRl, @NonNull ImageView guideFirstConBt,
      @NonNull ImageView guideFirstConIv) {
    this.rootView = rootView;
    this.botGuideFirstRl = botGuideFirstRl;
    this.guideFirstConBt = guideFirstConBt;
    this.guideFirstConIv = guideFirstConIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.guide_news, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideNewsBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // The block exits at the earliest failure. Example: if guide_first_con_bt and
    // guide_first_con_iv are both missing, the message names only guideFirstConBt.
    missingId: {
      id = R.id.bot_guide_first_rl;
      RelativeLayout botGuideFirstRl = rootView.findViewById(id);
      if (botGuideFirstRl == null) {
        missingId = "botGuideFirstRl";
        break missingId;
      }

      id = R.id.guide_first_con_bt;
      ImageView guideFirstConBt = rootView.findViewById(id);
      if (guideFirstConBt == null) {
        missingId = "guideFirstConBt";
        break missingId;
      }

      id = R.id.guide_first_con_iv;
      ImageView guideFirstConIv = rootView.findViewById(id);
      if (guideFirstConIv == null) {
        missingId = "guideFirstConIv";
        break missingId;
      }

      // The cast to RelativeLayout runs after all three lookups succeed, and throws
      // ClassCastException for any other root type.
      return new GuideNewsBinding((RelativeLayout) rootView, botGuideFirstRl, guideFirstConBt,
          guideFirstConIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
