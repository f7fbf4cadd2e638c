/*
 * Stand-in for iFlytek's SpeechConstant (com.iflytek.cloud), which cannot be had: the parameter
 * keys and values, with the SDK's own strings.
 */
package com.iflytek.cloud;

public class SpeechConstant {
  public static final String APPID = "appid";
  public static final String PARAMS = "params";
  public static final String ENGINE_TYPE = "engine_type";
  public static final String TYPE_CLOUD = "cloud";
  public static final String VOICE_NAME = "voice_name";
  public static final String SPEED = "speed";
  public static final String PITCH = "pitch";
  public static final String VOLUME = "volume";
  public static final String LANGUAGE = "language";
  public static final String ACCENT = "accent";
  public static final String RESULT_TYPE = "result_type";
  public static final String VAD_BOS = "vad_bos";
  public static final String VAD_EOS = "vad_eos";
  public static final String ASR_PTT = "asr_ptt";
}
