/*
 * Stand-in for iFlytek's ErrorCode (com.iflytek.cloud), which cannot be had: the codes the
 * stand-in engine reports.
 */
package com.iflytek.cloud;

public class ErrorCode {
  public static final int SUCCESS = 0;
  /** Nothing was heard. */
  public static final int MSP_ERROR_NO_DATA = 10118;
}
