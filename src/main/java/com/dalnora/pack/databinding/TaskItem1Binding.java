/*
 * Binds one task item layout, whose root is a LinearLayout, to eight typed child references: six
 * TextViews, one ImageView and one ProgressBar. The inflate overloads create the tree and forward
 * its root to bind. bind resolves every child by id in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first child it could not find.
 * Beyond these final view references the class keeps no state.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class TaskItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view under R.id.ib_task_btn must be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView ibTaskBtn;

  @NonNull
  public final TextView levelContent;

  @NonNull
  public final ImageView levelHead;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView rightCompany;

  @NonNull
  public final TextView rightMoney;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView tvProgress;

  private TaskItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView ibTaskBtn,
      @NonNull TextView levelContent, @NonNull ImageView levelHead, @NonNull TextView levelTv,
      @NonNull TextView rightCompany, @NonNull TextView rightMoney,
      @NonNull ProgressBar taskProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ibTaskBtn = ibTaskBtn;
    this.levelContent = levelContent;
    this.levelHead = levelHead;
    this.levelTv = levelTv;
    this.rightCompany = rightCompany;
    this.rightMoney = rightMoney;
    this.taskProgress = taskProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes from the XML are not applied. Passing the
    // real parent through the three-argument overload keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself. With true, inflate
    // would return parent instead and the cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.task_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItem1Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    // A missing view ends the lookups early. If levelHead is absent, levelTv and the views after
    // it are not searched, and the message names levelHead.
    missingId: {
      id = R.id.ib_task_btn;
      TextView ibTaskBtn = rootView.findViewById(id);
      if (ibTaskBtn == null) {
        missingId = "ibTaskBtn";
        break missingId;
      }

      id = R.id.level_content;
      TextView levelContent = rootView.findViewById(id);
      if (levelContent == null) {
        missingId = "levelContent";
        break missingId;
      }

      id = R.id.level_head;
      ImageView levelHead = rootView.findViewById(id);
      if (levelHead == null) {
        missingId = "levelHead";
        break missingId;
      }

      id = R.id.level_tv;
      TextView levelTv = rootView.findViewById(id);
      if (levelTv == null) {
        missingId = "levelTv";
        break missingId;
      }

      id = R.id.right_company;
      TextView rightCompany = rootView.findViewById(id);
      if (rightCompany == null) {
        missingId = "rightCompany";
        break missingId;
      }

      id = R.id.right_money;
      TextView rightMoney = rootView.findViewById(id);
      if (rightMoney == null) {
        missingId = "rightMoney";
        break missingId;
      }

      id = R.id.task_progress;
      // If the view with this id is not a ProgressBar, the assignment throws ClassCastException
      // rather than the NullPointerException below.
      ProgressBar taskProgress = rootView.findViewById(id);
      if (taskProgress == null) {
        missingId = "taskProgress";
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        missingId = "tvProgress";
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new TaskItem1Binding((LinearLayout) rootView, ibTaskBtn, levelContent, levelHead,
          levelTv, rightCompany, rightMoney, taskProgress, tvProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
