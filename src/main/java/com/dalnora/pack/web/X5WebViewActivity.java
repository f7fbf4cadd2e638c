package com.dalnora.pack.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalnora.pack.R;
import com.dalnora.pack.base.AppBaseActivity;
import com.melneza.baseutils.SpUtils;

import java.util.HashMap;

/** The app's web page: shows the given URL in a WebView under a title bar with the given title. */
public class X5WebViewActivity extends AppBaseActivity {
    public static final String KEY_URL = "url";

    public interface WebIntentCallback {
        void callIntent(Intent intent);
    }

    /** The callback adds the extras the page reads: "title", "from", "key_title_color_black". */
    public static void startWebViewActivity(Context context, String url, WebIntentCallback callback) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        // Runs before the flag and the start, so the extras the callback adds travel with the
        // intent.
        if (callback != null) {
            callback.callIntent(intent);
        }
        // Starting from a non-Activity context, such as the application, needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Intent intent = getIntent();
        TextView title = findViewById(R.id.title_tv);
        title.setText(intent.getStringExtra("title"));
        // The title keeps the layout's colour unless the caller asks for black.
        if (intent.getBooleanExtra("key_title_color_black", false)) {
            title.setTextColor(Color.BLACK);
        }
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        // A policy page opened from the privacy dialog, before consent, is reported once the
        // dialog is accepted (ServerConfig.reportPendingPolicies).
        if (SpUtils.getBoolean("is_first_enter", true)) {
            // Set on every page opened while is_first_enter is true, which is also its value when
            // it was never stored.
            SpUtils.putBoolean("key_watch_rule", true);
        }
        WebView webView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient keeps followed links inside this WebView rather than
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(intent.getStringExtra(KEY_URL));
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a missing extra into the text "null", not a null value.
        params.put("from", String.valueOf(getIntent().getStringExtra("from")));
        return params;
    }

    @Override
    protected String getPageId() {
        return "p_web";
    }
}
