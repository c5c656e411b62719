package com.tordenex.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/** Dialogs. */
public class g {
    private static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    /** Shows view in a dialog of that height, and returns it. */
    public Dialog a(Activity activity, View view, int height) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        return dialog;
    }
}
