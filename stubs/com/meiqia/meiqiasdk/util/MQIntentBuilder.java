/*
 * Stand-in for Meiqia's MQIntentBuilder (com.meiqia.meiqiasdk.util), a customer-service SDK that
 * cannot be had: builds the intent of the stand-in conversation screen for the given client.
 */
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {
  private final Context context;
  private final Intent intent;

  public MQIntentBuilder(Context context) {
    this.context = context;
    intent = new Intent(context, MQConversationActivity.class);
  }

  public MQIntentBuilder setClientId(String clientId) {
    intent.putExtra(MQConversationActivity.CLIENT_ID, clientId);
    return this;
  }

  public Intent build() {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }
}
