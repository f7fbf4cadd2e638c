/*
 * Holds typed references to the three TextViews of the second task item layout, whose root is a
 * LinearLayout. inflate creates the tree and hands its root to bind. bind finds each TextView by
 * id and returns a binding only when all three exist. Otherwise it throws a NullPointerException
 * naming the missing one.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class TaskItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView levelContent;

  @NonNull
  public final TextView rightCompany;

  @NonNull
  public final TextView rightMoney;

  private TaskItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView levelContent,
      @NonNull TextView rightCompany, @NonNull TextView rightMoney) {
    this.rootView = rootView;
    this.levelContent = levelContent;
    this.rightCompany = rightCompany;
    this.rightMoney = rightMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. addView does any attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItem2Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // These ids also appear in TaskItem1Binding. Lookup stays inside rootView's own tree, so
      // each binding finds the views of the layout it was given.
      id = R.id.level_content;
      TextView levelContent = rootView.findViewById(id);
      if (levelContent == null) {
        missingId = "levelContent";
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

      // Succeeds only when rootView is a LinearLayout. A different root type throws
      // ClassCastException.
      return new TaskItem2Binding((LinearLayout) rootView, levelContent, rightCompany, rightMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
