package com.tordenex.app.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Popups. */
public class PopupUtil {
    /** Shows view in a popup of that height at the bottom of anchor's window, and returns it. */
    public static PopupWindow show(Activity activity, View view, View anchor, int height) {
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setOutsideTouchable(true);
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popup;
    }
}
