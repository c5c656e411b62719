package com.tordenex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The screens' title bar: the title given by the layout's android:text. */
public class MyCustomTitleBar extends TextView {
    public MyCustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
