/*
 * Gives typed, final references to the views of the activity_member layout, including a scroll
 * container, two RecyclerViews, a RadioGroup with two RadioButtons and a ProgressBar. Either
 * inflate overload inflates the layout and hands its root to bind, which is the only caller of the
 * private constructor. bind resolves each required view by resource ID in the order the fields are
 * declared. It throws a NullPointerException naming the first view it cannot find, so a binding is
 * built whole or not at all.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;
import com.dalnora.pack.view.BarrageView;

public final class ActivityMemberBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final TextView bottomRecTv;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView firstTimeTv;

  @NonNull
  public final LinearLayout memberBottomLl;

  @NonNull
  public final LinearLayout memberOpenLl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout payChoiceLl;

  @NonNull
  public final LinearLayout payCommentLl;

  @NonNull
  public final LinearLayout payMethodLl;

  /**
   * Found by its own ID like every other view; bind does not check that payMethodWx and
   * payMethodZfb sit inside this group.
   */
  @NonNull
  public final RadioGroup payMethodRg;

  @NonNull
  public final RadioButton payMethodWx;

  @NonNull
  public final RadioButton payMethodZfb;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTimeTv;

  @NonNull
  public final TextView thirdTimeTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Stores each argument as given and does no checks of its own, relying on bind to have rejected
   * any missing view.
   */
  private ActivityMemberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull BarrageView barrageView, @NonNull TextView bottomRecTv,
      @NonNull RecyclerView commentRecyclerView, @NonNull TextView firstTimeTv,
      @NonNull LinearLayout memberBottomLl, @NonNull LinearLayout memberOpenLl,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout payChoiceLl,
      @NonNull LinearLayout payCommentLl, @NonNull LinearLayout payMethodLl,
      @NonNull RadioGroup payMethodRg, @NonNull RadioButton payMethodWx,
      @NonNull RadioButton payMethodZfb, @NonNull ProgressBar progress,
      @NonNull TextView rechargeTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView secondTimeTv, @NonNull TextView thirdTimeTv, @NonNull ImageView topIv,
      @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barrageView = barrageView;
    this.bottomRecTv = bottomRecTv;
    this.commentRecyclerView = commentRecyclerView;
    this.firstTimeTv = firstTimeTv;
    this.memberBottomLl = memberBottomLl;
    this.memberOpenLl = memberOpenLl;
    this.nestedScrollView = nestedScrollView;
    this.payChoiceLl = payChoiceLl;
    this.payCommentLl = payCommentLl;
    this.payMethodLl = payMethodLl;
    this.payMethodRg = payMethodRg;
    this.payMethodWx = payMethodWx;
    this.payMethodZfb = payMethodZfb;
    this.progress = progress;
    this.rechargeTv = rechargeTv;
    this.recyclerView = recyclerView;
    this.secondTimeTv = secondTimeTv;
    this.thirdTimeTv = thirdTimeTv;
    this.topIv = topIv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, which after inflate is the inflated layout's top view.
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML yield no layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when a parent is supplied,
    // and that root is the view bind must search from; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly; the binding is
    // built after the view joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    String id;
    // Each step records the field name in id before its lookup, so a break leaves id set to the
    // first view not found. If R.id.pay_method_rg is missing, id is payMethodRg and no later
    // lookup runs.
    missingId: {
      id = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = "barrageView";
      BarrageView barrageView = rootView.findViewById(R.id.barrage_view);
      if (barrageView == null) {
        break missingId;
      }

      id = "bottomRecTv";
      TextView bottomRecTv = rootView.findViewById(R.id.bottom_rec_tv);
      if (bottomRecTv == null) {
        break missingId;
      }

      id = "commentRecyclerView";
      RecyclerView commentRecyclerView = rootView.findViewById(R.id.comment_recycler_view);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = "firstTimeTv";
      TextView firstTimeTv = rootView.findViewById(R.id.first_time_tv);
      if (firstTimeTv == null) {
        break missingId;
      }

      id = "memberBottomLl";
      LinearLayout memberBottomLl = rootView.findViewById(R.id.member_bottom_ll);
      if (memberBottomLl == null) {
        break missingId;
      }

      id = "memberOpenLl";
      LinearLayout memberOpenLl = rootView.findViewById(R.id.member_open_ll);
      if (memberOpenLl == null) {
        break missingId;
      }

      id = "nestedScrollView";
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = "payChoiceLl";
      LinearLayout payChoiceLl = rootView.findViewById(R.id.pay_choice_ll);
      if (payChoiceLl == null) {
        break missingId;
      }

      id = "payCommentLl";
      LinearLayout payCommentLl = rootView.findViewById(R.id.pay_comment_ll);
      if (payCommentLl == null) {
        break missingId;
      }

      id = "payMethodLl";
      LinearLayout payMethodLl = rootView.findViewById(R.id.pay_method_ll);
      if (payMethodLl == null) {
        break missingId;
      }

      id = "payMethodRg";
      RadioGroup payMethodRg = rootView.findViewById(R.id.pay_method_rg);
      if (payMethodRg == null) {
        break missingId;
      }

      id = "payMethodWx";
      RadioButton payMethodWx = rootView.findViewById(R.id.pay_method_wx);
      if (payMethodWx == null) {
        break missingId;
      }

      id = "payMethodZfb";
      RadioButton payMethodZfb = rootView.findViewById(R.id.pay_method_zfb);
      if (payMethodZfb == null) {
        break missingId;
      }

      // Like every lookup here, findViewById searches the whole tree depth-first and returns the
      // first match, so if R.id.progress appeared twice in the layout, the first one found would
      // be bound.
      id = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = "rechargeTv";
      TextView rechargeTv = rootView.findViewById(R.id.recharge_tv);
      if (rechargeTv == null) {
        break missingId;
      }

      // A separate list from commentRecyclerView, located by its own ID R.id.recycler_view.
      id = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = "secondTimeTv";
      TextView secondTimeTv = rootView.findViewById(R.id.second_time_tv);
      if (secondTimeTv == null) {
        break missingId;
      }

      id = "thirdTimeTv";
      TextView thirdTimeTv = rootView.findViewById(R.id.third_time_tv);
      if (thirdTimeTv == null) {
        break missingId;
      }

      id = "topIv";
      ImageView topIv = rootView.findViewById(R.id.top_iv);
      if (topIv == null) {
        break missingId;
      }

      id = "topLl";
      RelativeLayout topLl = rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      // Casts the bound view to RelativeLayout, so binding any other root type throws
      // ClassCastException, but only after every lookup has passed.
      return new ActivityMemberBinding((RelativeLayout) rootView, backIv, barrageView, bottomRecTv,
          commentRecyclerView, firstTimeTv, memberBottomLl, memberOpenLl, nestedScrollView,
          payChoiceLl, payCommentLl, payMethodLl, payMethodRg, payMethodWx, payMethodZfb, progress,
          rechargeTv, recyclerView, secondTimeTv, thirdTimeTv, topIv, topLl);
    }
    // Reached only by a break, so id is always set here; the message is the fixed prefix followed
    // by the missing field name, such as Missing required view with ID: topLl.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
