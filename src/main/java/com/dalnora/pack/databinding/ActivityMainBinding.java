/*
 * Gives typed, final references to the views of the activity_main layout so callers skip repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, which is the only
 * path to the private constructor. bind finds each required view by resource ID in a fixed order
 * and wraps the included sound section in its own binding. It throws on the first ID it cannot
 * find, so a returned binding has no null fields.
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
import com.dalnora.pack.view.BottomNavigationView;
import com.dalnora.pack.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; it is distinct from the public rootview field,
   * which holds whatever view carries R.id.rootview.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout botGuideFirstRl;

  @NonNull
  public final RelativeLayout botGuideRl;

  @NonNull
  public final RelativeLayout botGuideSecondRl;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView guideFirstConBt;

  @NonNull
  public final ImageView guideFirstConIv;

  @NonNull
  public final ImageView guideSecondConBt;

  @NonNull
  public final ImageView guideSecondConIv;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rootview;

  /**
   * Holds the SoundIncludeBinding built from the view with R.id.speak_include, not that view
   * itself.
   */
  @NonNull
  public final SoundIncludeBinding speakInclude;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout botGuideFirstRl, @NonNull RelativeLayout botGuideRl,
      @NonNull RelativeLayout botGuideSecondRl, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ImageView guideFirstConBt, @NonNull ImageView guideFirstConIv,
      @NonNull ImageView guideSecondConBt, @NonNull ImageView guideSecondConIv,
      @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rootview,
      @NonNull SoundIncludeBinding speakInclude, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.botGuideFirstRl = botGuideFirstRl;
    this.botGuideRl = botGuideRl;
    this.botGuideSecondRl = botGuideSecondRl;
    this.bottomNavigation = bottomNavigation;
    this.guideFirstConBt = guideFirstConBt;
    this.guideFirstConIv = guideFirstConIv;
    this.guideSecondConBt = guideSecondConBt;
    this.guideSecondConIv = guideSecondConIv;
    this.rlTip = rlTip;
    this.rootview = rootview;
    this.speakInclude = speakInclude;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view bind received; after inflate this is the layout's top view, never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from it while
    // still returning the layout's own root. Attaching here would return the parent instead, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first missing view. If R.id.bot_guide_rl is absent, the block stops there and the message
    // ends in botGuideRl even when later views are also missing.
    missingId: {
      id = "botGuideFirstRl";
      RelativeLayout botGuideFirstRl = rootView.findViewById(R.id.bot_guide_first_rl);
      if (botGuideFirstRl == null) {
        break missingId;
      }

      id = "botGuideRl";
      RelativeLayout botGuideRl = rootView.findViewById(R.id.bot_guide_rl);
      if (botGuideRl == null) {
        break missingId;
      }

      id = "botGuideSecondRl";
      RelativeLayout botGuideSecondRl = rootView.findViewById(R.id.bot_guide_second_rl);
      if (botGuideSecondRl == null) {
        break missingId;
      }

      id = "bottomNavigation";
      BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = "guideFirstConBt";
      ImageView guideFirstConBt = rootView.findViewById(R.id.guide_first_con_bt);
      if (guideFirstConBt == null) {
        break missingId;
      }

      id = "guideFirstConIv";
      ImageView guideFirstConIv = rootView.findViewById(R.id.guide_first_con_iv);
      if (guideFirstConIv == null) {
        break missingId;
      }

      id = "guideSecondConBt";
      ImageView guideSecondConBt = rootView.findViewById(R.id.guide_second_con_bt);
      if (guideSecondConBt == null) {
        break missingId;
      }

      id = "guideSecondConIv";
      ImageView guideSecondConIv = rootView.findViewById(R.id.guide_second_con_iv);
      if (guideSecondConIv == null) {
        break missingId;
      }

      id = "rlTip";
      RelativeLayout rlTip = rootView.findViewById(R.id.rl_tip);
      if (rlTip == null) {
        break missingId;
      }

      id = "rootview";
      RelativeLayout rootview = rootView.findViewById(R.id.rootview);
      if (rootview == null) {
        break missingId;
      }

      id = "speakInclude";
      View speakInclude = rootView.findViewById(R.id.speak_include);
      if (speakInclude == null) {
        break missingId;
      }
      // Runs before viewPager is checked, so an exception from SoundIncludeBinding.bind surfaces
      // ahead of a missing view_pager.
      SoundIncludeBinding binding_speakInclude = SoundIncludeBinding.bind(speakInclude);

      id = "viewPager";
      NoScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, botGuideFirstRl, botGuideRl,
          botGuideSecondRl, bottomNavigation, guideFirstConBt, guideFirstConIv, guideSecondConBt,
          guideSecondConIv, rlTip, rootview, binding_speakInclude, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
