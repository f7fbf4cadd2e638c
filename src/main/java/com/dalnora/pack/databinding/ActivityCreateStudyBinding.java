/*
 * Holds typed references to the views of the create-study layout. inflate builds the view tree and
 * hands it to bind, which looks up each required id in turn and either returns a binding over the
 * found views or throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_create_study: the course/book tabs, the section list and the start button.
 */
public final class ActivityCreateStudyBinding implements ViewBinding {
  /**
   * The layout's top view, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bottomBt;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityCreateStudyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView bottomBt, @NonNull LinearLayout sectionContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomBt = bottomBt;
    this.sectionContainer = sectionContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself afterwards; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateStudyBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labelled block with missingId naming the field, which
    // the throw below reports.
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "bottomBt";
      TextView bottomBt = rootView.findViewById(R.id.bottom_bt);
      if (bottomBt == null) {
        break missingId;
      }

      missingId = "sectionContainer";
      LinearLayout sectionContainer = rootView.findViewById(R.id.section_container);
      if (sectionContainer == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateStudyBinding((LinearLayout) rootView, backIv, bottomBt,
          sectionContainer, tabLayout);
    }
    // Reached only through a break. For example, a layout without tab_layout produces "Missing
    // required view with ID: tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
