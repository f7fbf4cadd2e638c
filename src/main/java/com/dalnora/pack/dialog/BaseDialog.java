package com.dalnora.pack.dialog;

import android.app.Dialog;
import android.content.Context;

import com.melneza.baseutils.LogUtils;

/** The dialog every CommonDialogs dialog is built on; the tag names it in the log. */
public class BaseDialog extends Dialog {
    private final String tag;

    public BaseDialog(Context context, int themeResId, String tag) {
        super(context, themeResId);
        this.tag = tag;
    }

    @Override
    public void show() {
        // Logged before super.show, so the line appears even when showing then fails.
        LogUtils.d("BaseDialog", "show " + tag);
        super.show();
    }
}
