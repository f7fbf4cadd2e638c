/*
 * Stand-in for iFlytek's InitListener (com.iflytek.cloud), which cannot be had.
 */
package com.iflytek.cloud;

public interface InitListener {
  void onInit(int code);
}
