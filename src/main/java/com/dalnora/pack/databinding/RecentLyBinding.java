/*
 * Holds direct references to the views of the recent_ly layout: a back image, a TabLayout and a
 * ViewPager inside a LinearLayout root. inflate creates the tree and hands its root to bind. bind
 * resolves the three children in order and either returns the holder or throws, naming the first
 * child that is absent. Linking the tabs to the pager is not done here; callers use the tabLayout
 * and viewPager references for that.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalnora.pack.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of recent_ly: tabs over a pager of recent books and classes.
 */
public final class RecentLyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private RecentLyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout root. The optional attach
    // is done separately through addView.
    View root = inflater.inflate(R.layout.recent_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentLyBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go backIv, tabLayout, viewPager. When several are absent, only the first is named,
    // for example "Missing required view with ID: backIv".
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws a ClassCastException.
      return new RecentLyBinding((LinearLayout) rootView, backIv, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
