/*
 * Wraps InputMethodManager to show or hide the soft keyboard. It also copies text through the
 * application context's clipboard and formats today's date. attach installs a global-layout
 * listener on the activity's content view. On each change of the visible window frame, that
 * listener resizes the content view to end at the keyboard's top, or restores its first height. It
 * reports only the switch between shown and hidden.
 */
package com.dalnora.pack.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melneza.baseutils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Soft keyboard helpers, plus the clipboard and today's date for the text screens.
 */
public class InputMethodUtils {

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the window that holds view, as found through its window token.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, EditText editText) {
        // showSoftInput acts on the focused view, so focus is taken first.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) AppUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getCurrentDate() {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Keeps the screen's content above the keyboard (under the transparent status bar the window
     * does not resize it) and tells the listener, which may be null, when the keyboard shows or
     * hides. Call after setContentView.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        ViewGroup frame = activity.findViewById(android.R.id.content);
        View content = frame.getChildAt(0);
        // Saved so the content view can return to its layout height, such as MATCH_PARENT, once
        // the keyboard hides.
        int originalHeight = content.getLayoutParams().height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout is always handled.
            private int lastBottom = -1;
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                // requestLayout below triggers another global layout, and this check stops that
                // pass from resizing again.
                if (visible.bottom == lastBottom) {
                    return;
                }
                lastBottom = visible.bottom;
                int rootHeight = content.getRootView().getHeight();
                // The keyboard counts as shown when it covers more than a quarter of the root
                // height: root 2400, visible bottom 1500 leaves 900, which is over 600.
                boolean nowShown = rootHeight - visible.bottom > rootHeight / 4;
                int[] location = new int[2];
                frame.getLocationOnScreen(location);
                // Converts the visible bottom into a height within the frame: visible bottom 1500
                // with the frame's top at 80 on screen gives 1420.
                content.getLayoutParams().height = nowShown ? visible.bottom - location[1] : originalHeight;
                content.requestLayout();
                // Fires only when the state flips, so repeated resizes while the keyboard stays up
                // are not reported.
                if (listener != null && nowShown != shown) {
                    if (nowShown) {
                        listener.onKeyboardShown();
                    } else {
                        listener.onKeyboardHidden();
                    }
                }
                shown = nowShown;
            }
        });
    }
}
