/*
 * Stand-in for Meiqia's OnInitCallback (com.meiqia.core.callback), which cannot be had.
 */
package com.meiqia.core.callback;

public interface OnInitCallback {
  void onSuccess(String clientId);

  void onFailure(int code, String message);
}
