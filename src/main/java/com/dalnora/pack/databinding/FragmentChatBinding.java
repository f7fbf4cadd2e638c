/*
 * Binds the fragment_chat layout to typed fields for its twelve required child views and its
 * RelativeLayout root. Either inflate overload builds the tree from R.layout.fragment_chat and
 * passes it to bind. bind resolves each id under that root in declaration order and hands the
 * results to the private constructor. The fields are final and hold the views found at bind time,
 * so a fresh inflation needs a fresh binding.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * supplied root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final TextView inputBtn;

  @NonNull
  public final EditText inputEdit;

  /**
   * Despite the shared prefix, inputLl is a RelativeLayout and inputLl2 is a LinearLayout. Code
   * that sets their layout params must use the matching LayoutParams class for each.
   */
  @NonNull
  public final RelativeLayout inputLl;

  @NonNull
  public final LinearLayout inputLl2;

  @NonNull
  public final ImageView inputSend;

  @NonNull
  public final ImageView inputSound;

  @NonNull
  public final LottieAnimationView openMemberIv;

  @NonNull
  public final ImageView topCleanIv;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final ImageView topSetIv;

  /**
   * The constructor only stores its arguments; bind has already checked each one for null.
   */
  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatRecyclerView, @NonNull FrameLayout coverFrame,
      @NonNull TextView inputBtn, @NonNull EditText inputEdit, @NonNull RelativeLayout inputLl,
      @NonNull LinearLayout inputLl2, @NonNull ImageView inputSend, @NonNull ImageView inputSound,
      @NonNull LottieAnimationView openMemberIv, @NonNull ImageView topCleanIv,
      @NonNull RelativeLayout topLl, @NonNull ImageView topSetIv) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.coverFrame = coverFrame;
    this.inputBtn = inputBtn;
    this.inputEdit = inputEdit;
    this.inputLl = inputLl;
    this.inputLl2 = inputLl2;
    this.inputSend = inputSend;
    this.inputSound = inputSound;
    this.openMemberIv = openMemberIv;
    this.topCleanIv = topCleanIv;
    this.topLl = topLl;
    this.topSetIv = topSetIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root, not parent. The
    // addView below then attaches it by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Every lookup first records its field name in missingId, so a break leaves the name of the
    // first view that was not found.
    missingId: {
      missingId = "chatRecyclerView";
      RecyclerView chatRecyclerView = rootView.findViewById(R.id.chat_recycler_view);
      if (chatRecyclerView == null) {
        break missingId;
      }

      missingId = "coverFrame";
      FrameLayout coverFrame = rootView.findViewById(R.id.cover_frame);
      if (coverFrame == null) {
        break missingId;
      }

      missingId = "inputBtn";
      TextView inputBtn = rootView.findViewById(R.id.input_btn);
      if (inputBtn == null) {
        break missingId;
      }

      missingId = "inputEdit";
      EditText inputEdit = rootView.findViewById(R.id.input_edit);
      if (inputEdit == null) {
        break missingId;
      }

      missingId = "inputLl";
      RelativeLayout inputLl = rootView.findViewById(R.id.input_ll);
      if (inputLl == null) {
        break missingId;
      }

      missingId = "inputLl2";
      LinearLayout inputLl2 = rootView.findViewById(R.id.input_ll2);
      if (inputLl2 == null) {
        break missingId;
      }

      missingId = "inputSend";
      ImageView inputSend = rootView.findViewById(R.id.input_send);
      if (inputSend == null) {
        break missingId;
      }

      missingId = "inputSound";
      ImageView inputSound = rootView.findViewById(R.id.input_sound);
      if (inputSound == null) {
        break missingId;
      }

      missingId = "openMemberIv";
      // open_member_iv and top_ll are also looked up by other bindings, but findViewById searches
      // only this root's subtree, so the views found here always belong to this layout.
      LottieAnimationView openMemberIv = rootView.findViewById(R.id.open_member_iv);
      if (openMemberIv == null) {
        break missingId;
      }

      missingId = "topCleanIv";
      ImageView topCleanIv = rootView.findViewById(R.id.top_clean_iv);
      if (topCleanIv == null) {
        break missingId;
      }

      missingId = "topLl";
      RelativeLayout topLl = rootView.findViewById(R.id.top_ll);
      if (topLl == null) {
        break missingId;
      }

      missingId = "topSetIv";
      ImageView topSetIv = rootView.findViewById(R.id.top_set_iv);
      if (topSetIv == null) {
        break missingId;
      }

      // Argument order must follow the constructor. inputSend, inputSound, topCleanIv and topSetIv
      // are all ImageView, so swapping any two of them would compile and silently mis-wire the
      // fields.
      return new FragmentChatBinding((RelativeLayout) rootView, chatRecyclerView, coverFrame,
          inputBtn, inputEdit, inputLl, inputLl2, inputSend, inputSound, openMemberIv, topCleanIv,
          topLl, topSetIv);
    }
    // For example, if input_edit is missing, the three earlier lookups succeed, the break leaves
    // missingId as inputEdit, and the message ends with inputEdit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
