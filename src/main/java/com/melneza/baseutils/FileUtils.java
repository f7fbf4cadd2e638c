/*
 * Small Okio helpers: one reads a whole asset as UTF-8, the other copies one file into another.
 * Each closes its streams through try-with-resources.
 */
package com.melneza.baseutils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class FileUtils {

    /** The asset's text (UTF-8), or "" when it cannot be read. */
    public static String readAssetFile(Context context, String name) {
        try (BufferedSource source = Okio.buffer(Okio.source(context.getAssets().open(name)))) {
            return source.readUtf8();
        } catch (IOException e) {
            // The failure is logged, not thrown, so callers cannot tell a missing asset from an
            // empty one.
            LogUtils.logException(e);
            return "";
        }
    }

    /**
     * Unlike readAssetFile, I/O errors reach the caller here. An existing target file is truncated
     * and overwritten.
     */
    public static void copyFile(File from, File to) throws IOException {
        try (Source source = Okio.source(from); BufferedSink sink = Okio.buffer(Okio.sink(to))) {
            sink.writeAll(source);
        }
    }
}
