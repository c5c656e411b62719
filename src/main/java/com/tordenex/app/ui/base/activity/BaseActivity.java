package com.tordenex.app.ui.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tordenex.app.entity.BeanUser;

/**
 * Base of the app's screens: the signed-in user, screen changes, toasts and resources.
 */
public class BaseActivity extends Activity {

    /** Where sign-in keeps the signed-in user, as JSON under USER_KEY. */
    public static final String USER_PREFS = "user";
    public static final String USER_KEY = "user";

    protected BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /** The signed-in user kept on the device, or null when nobody is signed in. */
    public BeanUser getUser() {
        String json = getSharedPreferences(USER_PREFS, MODE_PRIVATE).getString(USER_KEY, null);
        return json == null ? null : new Gson().fromJson(json, BeanUser.class);
    }

    public void transfer(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void transfer(Class<?> cls, int value, String key) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void doToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public Drawable getBaseDrawable(int id) {
        return getResources().getDrawable(id, getTheme());
    }

    /** The dimension in pixels. */
    public int getBaseDimension(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /** Tells the user that a request to the server failed. */
    public void serverError() {
        doToast("网络异常，请稍后再试");
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
