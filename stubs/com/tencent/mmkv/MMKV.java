/*
 * Stand-in for MMKV (com.tencent.mmkv), whose native library cannot load on the JVM: only
 * initialize, which makes the store's root folder and answers its path as MMKV does.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

  public static String initialize(Context context) {
    File root = new File(context.getFilesDir(), "mmkv");
    root.mkdirs();
    return root.getAbsolutePath();
  }
}
