/*
 * Stand-in for iFlytek's SpeechConstant (com.iflytek.cloud), which cannot be had: the parameter
 * keys and values, with the SDK's own strings.
 */
package com.iflytek.cloud;

public class SpeechConstant {
  public static final String APPID = "appid";
  public static final String VOICE_NAME = "voice_name";
}
