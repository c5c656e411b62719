/*
 * Shows a given view in a dialog that fills the screen's width at a height chosen by the caller,
 * through one shared instance.
 */
package com.tordenex.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/** Dialogs. */
public class DialogUtil {
    private static final DialogUtil INSTANCE = new DialogUtil();

    public static DialogUtil getInstance() {
        return INSTANCE;
    }

    /** Shows view in a dialog of that height, and returns it. */
    public Dialog show(Activity activity, View view, int height) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        // The window size is set after show(): the width matches the parent and the height is the
        // caller's value in pixels.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        return dialog;
    }
}
