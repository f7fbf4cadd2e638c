/*
 * Stand-in for Meiqia's conversation screen (com.meiqia.meiqiasdk.activity), whose service cannot
 * be had: a plain page that names the client the conversation would be held with.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
  public static final String CLIENT_ID = "clientId";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setGravity(Gravity.CENTER);
    text.setText("Customer service stand-in\nclient " + getIntent().getStringExtra(CLIENT_ID));
    setContentView(text);
  }
}
