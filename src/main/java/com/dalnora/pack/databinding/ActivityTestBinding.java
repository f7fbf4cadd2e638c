/*
 * Gives typed access to the activity_test layout: an EditText and seven Buttons under a ScrollView
 * root. inflate creates the tree from R.layout.activity_test, and bind resolves each view by id in
 * alphabetical field order. Only then does the private constructor store the views in final
 * fields. A binding is returned only when all eight views exist, so callers can use each field
 * without null checks.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button testAliPay;

  @NonNull
  public final Button testApi;

  @NonNull
  public final Button testRechargeInfo;

  @NonNull
  public final Button testSse;

  @NonNull
  public final Button testWxPay;

  @NonNull
  public final Button textConvertVoice;

  @NonNull
  public final Button voiceConvertText;

  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull EditText editText,
      @NonNull Button testAliPay, @NonNull Button testApi, @NonNull Button testRechargeInfo,
      @NonNull Button testSse, @NonNull Button testWxPay, @NonNull Button textConvertVoice,
      @NonNull Button voiceConvertText) {
    this.rootView = rootView;
    this.editText = editText;
    this.testAliPay = testAliPay;
    this.testApi = testApi;
    this.testRechargeInfo = testRechargeInfo;
    this.testSse = testSse;
    this.testWxPay = testWxPay;
    this.textConvertVoice = textConvertVoice;
    this.voiceConvertText = voiceConvertText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; bind receives the ScrollView root
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    // Each step below reassigns missingId and breaks out on null; on success the return leaves the
    // method, and the throw after the block is skipped.
    missingId: {
      missingId = "editText";
      EditText editText = (EditText) rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      // The error carries the field name, not the resource id: a missing test_ali_pay is reported
      // as testAliPay.
      missingId = "testAliPay";
      Button testAliPay = (Button) rootView.findViewById(R.id.test_ali_pay);
      if (testAliPay == null) {
        break missingId;
      }

      missingId = "testApi";
      Button testApi = (Button) rootView.findViewById(R.id.test_api);
      if (testApi == null) {
        break missingId;
      }

      missingId = "testRechargeInfo";
      Button testRechargeInfo = (Button) rootView.findViewById(R.id.test_recharge_info);
      if (testRechargeInfo == null) {
        break missingId;
      }

      missingId = "testSse";
      Button testSse = (Button) rootView.findViewById(R.id.test_sse);
      if (testSse == null) {
        break missingId;
      }

      missingId = "testWxPay";
      Button testWxPay = (Button) rootView.findViewById(R.id.test_wx_pay);
      if (testWxPay == null) {
        break missingId;
      }

      missingId = "textConvertVoice";
      Button textConvertVoice = (Button) rootView.findViewById(R.id.text_convert_voice);
      if (textConvertVoice == null) {
        break missingId;
      }

      missingId = "voiceConvertText";
      Button voiceConvertText = (Button) rootView.findViewById(R.id.voice_convert_text);
      if (voiceConvertText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityTestBinding((ScrollView) rootView, editText, testAliPay, testApi,
          testRechargeInfo, testSse, testWxPay, textConvertVoice, voiceConvertText);
    }
    // Reached with the first absent field's name: a layout missing both test_sse and
    // voice_convert_text reports testSse, since it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
