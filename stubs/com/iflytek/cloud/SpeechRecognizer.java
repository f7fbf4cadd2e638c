/*
 * Stand-in for iFlytek's SpeechRecognizer (com.iflytek.cloud), a device-bound engine that cannot
 * be had. What it "hears" is the system property stub.microphone, read when listening stops.
 * Reports, on the main looper: startListening -> onBeginOfSpeech; stopListening -> onEndOfSpeech,
 * then onResult(text as the SDK's JSON, isLast=true), or onError(MSP_ERROR_NO_DATA) when the
 * property is unset or empty. cancel ends the session with no further report.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

public class SpeechRecognizer {
  private static SpeechRecognizer recognizer;

  private final Handler main = new Handler(Looper.getMainLooper());
  private RecognizerListener listener;
  private boolean stopped;
  private int session;

  /** Null until SpeechUtility.createUtility has run, as in the SDK. */
  public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
    if (!SpeechUtility.created()) {
      return null;
    }
    if (recognizer == null) {
      recognizer = new SpeechRecognizer();
    }
    return recognizer;
  }

  /** Ends any session in progress without reports and starts listening. */
  public int startListening(RecognizerListener listener) {
    cancel();
    this.listener = listener;
    report(RecognizerListener::onBeginOfSpeech);
    return ErrorCode.SUCCESS;
  }

  public void stopListening() {
    if (listener == null || stopped) {
      return;
    }
    stopped = true;
    String heard = System.getProperty("stub.microphone");
    report(RecognizerListener::onEndOfSpeech);
    report(l -> {
      cancel();
      if (TextUtils.isEmpty(heard)) {
        l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "no speech detected"));
      } else {
        l.onResult(new RecognizerResult(toJson(heard)), true);
      }
    });
  }

  private void cancel() {
    session++;
    listener = null;
    stopped = false;
  }

  private void report(Consumer<RecognizerListener> call) {
    RecognizerListener l = listener;
    int s = session;
    main.post(() -> {
      if (s == session) {
        call.accept(l);
      }
    });
  }

  private static String toJson(String text) {
    try {
      JSONObject word = new JSONObject().put("w", text);
      JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
      return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(ws)).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
