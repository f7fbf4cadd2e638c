/*
 * Holds a speech synthesizer and a recognizer in static fields, so all screens share them. Both
 * are created lazily and once, on the application context. initSdk registers the app id with
 * SpeechUtility and has to run before the engines are created. speak and handleVoiceTouch create
 * the engines themselves, while stop, pause, resume and isSpeaking do nothing, or give false,
 * until then. Recognized text leaves through EventBus rather than a return value. Audio permission
 * requests use AUDIO_REQUEST_CODE, so the screen's permission result handler can match them.
 */
package com.dalnora.pack.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalnora.pack.message.ChatMessageEvent;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.permission.MPermission;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Speech on the iFlytek engine: replies read aloud (with the voice chosen in the change-voice
 * dialog), and hold-to-talk, whose recognized text goes out as ChatMessageEvent(1, text).
 */
public class SpeechHelper {
    private static final String TAG = "SpeechHelper";
    /**
     * Both requestAudioPermission overloads ask under this code.
     */
    public static final int AUDIO_REQUEST_CODE = 111;
    private static final String APP_ID = "speech_app_id";
    /**
     * Shared by all screens, so stopSpeaking or pause from any screen stops whatever is being
     * read.
     */
    private static SpeechSynthesizer synthesizer;
    private static SpeechRecognizer recognizer;

    public static void initSdk(Context context) {
        SpeechUtility.createUtility(context, SpeechConstant.APPID + "=" + APP_ID);
    }

    public static void initEngines(Context context) {
        // The null checks make repeated calls cheap. The saved voice is applied only when the
        // synthesizer is created, and later changes need updateVoiceName.
        if (synthesizer == null) {
            // The application context keeps the long-lived engines from holding on to an activity.
            synthesizer = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
            updateVoiceName();
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createRecognizer(context.getApplicationContext(), null);
        }
    }

    public static void speak(String text, SynthesizerListener listener) {
        initEngines(AppUtils.getContext());
        synthesizer.startSpeaking(text, listener);
    }

    public static void stopSpeaking() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    public static boolean isSpeaking() {
        return synthesizer != null && synthesizer.isSpeaking();
    }

    public static void pause() {
        if (synthesizer != null) {
            synthesizer.pauseSpeaking();
        }
    }

    public static void resume() {
        if (synthesizer != null) {
            synthesizer.resumeSpeaking();
        }
    }

    /** Applies the voice saved under SpUtils "voice_name". */
    public static void updateVoiceName() {
        if (synthesizer != null) {
            // Falls back to a built-in voice name when none has been saved.
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, SpUtils.get("voice_name", "x4_lingxiaowan_en"));
        }
    }

    public static boolean hasMissingPermissions(Context context) {
        // True when RECORD_AUDIO is not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestAudioPermission(Activity activity) {
        MPermission.with(activity).addRequestCode(AUDIO_REQUEST_CODE).permissions(Manifest.permission.RECORD_AUDIO).request();
    }

    public static void requestAudioPermission(Fragment fragment) {
        MPermission.with(fragment).addRequestCode(AUDIO_REQUEST_CODE).permissions(Manifest.permission.RECORD_AUDIO).request();
    }

    /** Press starts listening, release ends it; the result arrives as a ChatMessageEvent. */
    public static void handleVoiceTouch(MotionEvent event) {
        initEngines(AppUtils.getContext());
        // A press stops any reply being read, then starts listening.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stopSpeaking();
            recognizer.startListening(recognizerListener);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            recognizer.stopListening();
        }
    }

    private static final RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // Each result the engine delivers is posted as its own event with the text from parse.
            EventBus.getDefault().post(new ChatMessageEvent(1, parse(result.getResultString())));
        }

        @Override
        public void onError(SpeechError error) {
            LogUtils.d(TAG, "recognize error " + error.getErrorCode());
            // Subscribers still get a code-1 event on failure, with an empty value.
            EventBus.getDefault().post(new ChatMessageEvent(1, ""));
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /** The words of an iFlytek result: {"ws":[{"cw":[{"w":".."}]}, ...]}. */
    private static String parse(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // Takes only the first candidate of each segment and joins them with no separator:
                // segments "hello" and " world" give "hello world".
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "parse " + e.getMessage());
        }
        return text.toString();
    }
}
