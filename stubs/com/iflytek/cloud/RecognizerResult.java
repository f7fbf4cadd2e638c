/*
 * Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud), which cannot be had: a result in
 * the SDK's JSON form {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}.
 */
package com.iflytek.cloud;

public class RecognizerResult {
  private final String resultString;

  public RecognizerResult(String resultString) {
    this.resultString = resultString;
  }

  public String getResultString() {
    return resultString;
  }
}
