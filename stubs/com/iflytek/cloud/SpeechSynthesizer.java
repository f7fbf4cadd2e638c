/*
 * Stand-in for iFlytek's SpeechSynthesizer (com.iflytek.cloud), a device-bound engine that cannot
 * be had. Nothing is heard: "speaking" takes a time proportional to the text (20 ms a character),
 * reported on the main looper as onSpeakBegin, onSpeakProgress at 25,
 * 50, 75 and 100 percent, then onCompleted(null). Pause holds the progress until resume; stop ends
 * with no further report.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class SpeechSynthesizer {
  private static final long MS_PER_CHAR = 20;
  private static final int STEPS = 4;
  private static SpeechSynthesizer synthesizer;

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private SynthesizerListener listener;
  private int length;
  private int step;
  private int session;
  private boolean speaking;
  private boolean paused;

  /** Null until SpeechUtility.createUtility has run, as in the SDK. */
  public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
    if (!SpeechUtility.created()) {
      return null;
    }
    if (synthesizer == null) {
      synthesizer = new SpeechSynthesizer();
    }
    return synthesizer;
  }

  /** Accepted; nothing is heard, so a voice changes nothing here. */
  public boolean setParameter(String key, String value) {
    return true;
  }

  /** Stops what is being spoken, without onCompleted, and speaks text. */
  public int startSpeaking(String text, SynthesizerListener listener) {
    stopSpeaking();
    this.listener = listener;
    length = text.length();
    step = 0;
    speaking = true;
    main.post(tick);
    return ErrorCode.SUCCESS;
  }

  public void stopSpeaking() {
    main.removeCallbacks(tick);
    session++;
    speaking = false;
    paused = false;
    listener = null;
  }

  public void pauseSpeaking() {
    if (speaking && !paused) {
      main.removeCallbacks(tick);
      paused = true;
      report(SynthesizerListener::onSpeakPaused);
    }
  }

  public void resumeSpeaking() {
    if (paused) {
      paused = false;
      report(SynthesizerListener::onSpeakResumed);
      main.postDelayed(tick, stepMillis());
    }
  }

  /** True from startSpeaking until completion or stop, paused or not. */
  public boolean isSpeaking() {
    return speaking;
  }

  private void tick() {
    SynthesizerListener l = listener;
    if (step == 0) {
      if (l != null) {
        l.onSpeakBegin();
      }
    } else if (l != null) {
      l.onSpeakProgress(step * 100 / STEPS, length * (step - 1) / STEPS, length * step / STEPS);
    }
    if (step < STEPS) {
      step++;
      main.postDelayed(tick, stepMillis());
    } else {
      speaking = false;
      listener = null;
      if (l != null) {
        l.onCompleted(null);
      }
    }
  }

  private long stepMillis() {
    return length * MS_PER_CHAR / STEPS;
  }

  /** Posts a report that is dropped if speaking stops or restarts first. */
  private void report(Consumer<SynthesizerListener> call) {
    SynthesizerListener l = listener;
    int s = session;
    main.post(() -> {
      if (s == session && l != null) {
        call.accept(l);
      }
    });
  }
}
