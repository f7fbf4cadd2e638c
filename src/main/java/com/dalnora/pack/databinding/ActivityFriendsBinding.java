/*
 * Gives typed access to the twenty-four child views of one inflated layout. Among them are two
 * RecyclerViews, two EditText inputs, and matching ImageView and TextView sets whose fields start
 * with boy and girl. inflate builds the view tree and passes its root to bind; bind can also be
 * used alone on a tree inflated elsewhere. bind looks up each child by ID, casts it to the field's
 * declared type and, once all are found, passes them with the root to the private constructor. The
 * first view not found stops binding with an exception naming its field. getRoot returns the top
 * RelativeLayout.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityFriendsBinding implements ViewBinding {
  /**
   * Top of the bound tree; exposed as RelativeLayout through getRoot, which also satisfies
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bottomBt;

  @NonNull
  public final ImageView boyCame;

  @NonNull
  public final ImageView boyIv;

  @NonNull
  public final TextView boyTv;

  @NonNull
  public final LinearLayout firstLl;

  /**
   * One of two list views in this layout; no adapter or layout manager is set here, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  /**
   * Editable input field; fourthEtSecond below is the other EditText in this binding.
   */
  @NonNull
  public final EditText fourthEtFirst;

  @NonNull
  public final EditText fourthEtSecond;

  @NonNull
  public final TextView friendsFirstLine;

  @NonNull
  public final TextView friendsFirstTitleTv;

  @NonNull
  public final TextView friendsFourthLine;

  @NonNull
  public final TextView friendsFourthTitleTv;

  @NonNull
  public final TextView friendsSecondLine;

  @NonNull
  public final TextView friendsSecondTitleTv;

  @NonNull
  public final TextView friendsThirdLine;

  @NonNull
  public final TextView friendsThirdTitleTv;

  @NonNull
  public final ImageView girlCame;

  @NonNull
  public final ImageView girlIv;

  @NonNull
  public final TextView girlTv;

  @NonNull
  public final LinearLayout secondLl;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Private, and called only from bind after every one of the twenty-four lookups returned a view,
   * so each field here holds a non-null reference.
   */
  private ActivityFriendsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView bottomBt, @NonNull ImageView boyCame, @NonNull ImageView boyIv,
      @NonNull TextView boyTv, @NonNull LinearLayout firstLl,
      @NonNull RecyclerView firstRecyclerView, @NonNull EditText fourthEtFirst,
      @NonNull EditText fourthEtSecond, @NonNull TextView friendsFirstLine,
      @NonNull TextView friendsFirstTitleTv, @NonNull TextView friendsFourthLine,
      @NonNull TextView friendsFourthTitleTv, @NonNull TextView friendsSecondLine,
      @NonNull TextView friendsSecondTitleTv, @NonNull TextView friendsThirdLine,
      @NonNull TextView friendsThirdTitleTv, @NonNull ImageView girlCame,
      @NonNull ImageView girlIv, @NonNull TextView girlTv, @NonNull LinearLayout secondLl,
      @NonNull RecyclerView secondRecyclerView, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomBt = bottomBt;
    this.boyCame = boyCame;
    this.boyIv = boyIv;
    this.boyTv = boyTv;
    this.firstLl = firstLl;
    this.firstRecyclerView = firstRecyclerView;
    this.fourthEtFirst = fourthEtFirst;
    this.fourthEtSecond = fourthEtSecond;
    this.friendsFirstLine = friendsFirstLine;
    this.friendsFirstTitleTv = friendsFirstTitleTv;
    this.friendsFourthLine = friendsFourthLine;
    this.friendsFourthTitleTv = friendsFourthTitleTv;
    this.friendsSecondLine = friendsSecondLine;
    this.friendsSecondTitleTv = friendsSecondTitleTv;
    this.friendsThirdLine = friendsThirdLine;
    this.friendsThirdTitleTv = friendsThirdTitleTv;
    this.girlCame = girlCame;
    this.girlIv = girlIv;
    this.girlTv = girlTv;
    this.secondLl = secondLl;
    this.secondRecyclerView = secondRecyclerView;
    this.titleTv = titleTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is neither attached nor given a parent's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so inflate returns the layout root, which bind
    // needs; the parent, when non-null, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_friends, parent, false);
    if (attachToParent) {
      // Caller must pass a non-null parent when attachToParent is true, because addView is called
      // on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing one can be reported.
    String id;
    // Every lookup below follows the same pattern: record the field name, find the view, and break
    // to the throw if it is null. The return at the end of the block runs only when none broke
    // out.
    missingId: {
      id = "backIv";
      ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = "bottomBt";
      TextView bottomBt = (TextView) rootView.findViewById(R.id.bottom_bt);
      if (bottomBt == null) {
        break missingId;
      }

      id = "boyCame";
      // boy_came is cast to ImageView; a view of another class under that ID throws
      // ClassCastException rather than being reported as missing.
      ImageView boyCame = (ImageView) rootView.findViewById(R.id.boy_came);
      if (boyCame == null) {
        break missingId;
      }

      id = "boyIv";
      ImageView boyIv = (ImageView) rootView.findViewById(R.id.boy_iv);
      if (boyIv == null) {
        break missingId;
      }

      id = "boyTv";
      TextView boyTv = (TextView) rootView.findViewById(R.id.boy_tv);
      if (boyTv == null) {
        break missingId;
      }

      id = "firstLl";
      LinearLayout firstLl = (LinearLayout) rootView.findViewById(R.id.first_ll);
      if (firstLl == null) {
        break missingId;
      }

      id = "firstRecyclerView";
      RecyclerView firstRecyclerView = (RecyclerView) rootView.findViewById(R.id.first_recycler_view);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = "fourthEtFirst";
      // The two fourth_et lookups cast to EditText, so a plain TextView placed under either ID
      // fails the cast even though it would satisfy the TextView fields.
      EditText fourthEtFirst = (EditText) rootView.findViewById(R.id.fourth_et_first);
      if (fourthEtFirst == null) {
        break missingId;
      }

      id = "fourthEtSecond";
      EditText fourthEtSecond = (EditText) rootView.findViewById(R.id.fourth_et_second);
      if (fourthEtSecond == null) {
        break missingId;
      }

      id = "friendsFirstLine";
      // The Line and TitleTv fields come in four numbered pairs, all bound as TextView. Each pair
      // is looked up in field-name order, so friendsFirstLine is checked before
      // friendsFirstTitleTv.
      TextView friendsFirstLine = (TextView) rootView.findViewById(R.id.friends_first_line);
      if (friendsFirstLine == null) {
        break missingId;
      }

      id = "friendsFirstTitleTv";
      TextView friendsFirstTitleTv = (TextView) rootView.findViewById(R.id.friends_first_title_tv);
      if (friendsFirstTitleTv == null) {
        break missingId;
      }

      id = "friendsFourthLine";
      TextView friendsFourthLine = (TextView) rootView.findViewById(R.id.friends_fourth_line);
      if (friendsFourthLine == null) {
        break missingId;
      }

      id = "friendsFourthTitleTv";
      TextView friendsFourthTitleTv = (TextView) rootView.findViewById(R.id.friends_fourth_title_tv);
      if (friendsFourthTitleTv == null) {
        break missingId;
      }

      id = "friendsSecondLine";
      TextView friendsSecondLine = (TextView) rootView.findViewById(R.id.friends_second_line);
      if (friendsSecondLine == null) {
        break missingId;
      }

      id = "friendsSecondTitleTv";
      TextView friendsSecondTitleTv = (TextView) rootView.findViewById(R.id.friends_second_title_tv);
      if (friendsSecondTitleTv == null) {
        break missingId;
      }

      id = "friendsThirdLine";
      TextView friendsThirdLine = (TextView) rootView.findViewById(R.id.friends_third_line);
      if (friendsThirdLine == null) {
        break missingId;
      }

      id = "friendsThirdTitleTv";
      TextView friendsThirdTitleTv = (TextView) rootView.findViewById(R.id.friends_third_title_tv);
      if (friendsThirdTitleTv == null) {
        break missingId;
      }

      id = "girlCame";
      // These three girl lookups mirror the boy lookups above with their own IDs; if any is
      // absent, the message names its girl-prefixed field.
      ImageView girlCame = (ImageView) rootView.findViewById(R.id.girl_came);
      if (girlCame == null) {
        break missingId;
      }

      id = "girlIv";
      ImageView girlIv = (ImageView) rootView.findViewById(R.id.girl_iv);
      if (girlIv == null) {
        break missingId;
      }

      id = "girlTv";
      TextView girlTv = (TextView) rootView.findViewById(R.id.girl_tv);
      if (girlTv == null) {
        break missingId;
      }

      id = "secondLl";
      LinearLayout secondLl = (LinearLayout) rootView.findViewById(R.id.second_ll);
      if (secondLl == null) {
        break missingId;
      }

      id = "secondRecyclerView";
      // Second list view; like firstRecyclerView it is only located and cast here, not configured.
      RecyclerView secondRecyclerView = (RecyclerView) rootView.findViewById(R.id.second_recycler_view);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = "topLl";
      RelativeLayout topLl = (RelativeLayout) rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout for the root field. A different root type throws
      // ClassCastException at this point, after all child lookups have already succeeded.
      return new ActivityFriendsBinding((RelativeLayout) rootView, backIv, bottomBt, boyCame,
          boyIv, boyTv, firstLl, firstRecyclerView, fourthEtFirst, fourthEtSecond,
          friendsFirstLine, friendsFirstTitleTv, friendsFourthLine, friendsFourthTitleTv,
          friendsSecondLine, friendsSecondTitleTv, friendsThirdLine, friendsThirdTitleTv, girlCame,
          girlIv, girlTv, secondLl, secondRecyclerView, titleTv, topLl);
    }
    // Reached only via break. Because lookups are ordered by field name, a tree lacking both
    // boy_iv and girl_iv reports boyIv, since that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
