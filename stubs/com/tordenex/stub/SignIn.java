/*
 * Stand-in for sign-in, which is not in this part of the app and is not rebuilt: saves the signed-in
 * user's balances where BaseActivity.getUser() reads them.
 */
package com.tordenex.stub;

import android.content.Context;

import com.google.gson.Gson;
import com.tordenex.app.ui.base.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SignIn {
    public static void signIn(Context context, double balance, double groupBalance, double interestProfit) {
        Map<String, Object> user = new HashMap<>();
        user.put("balance", balance);
        user.put("groupBalance", groupBalance);
        user.put("interestProfit", interestProfit);
        context.getSharedPreferences(BaseActivity.USER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(BaseActivity.USER_KEY, new Gson().toJson(user)).commit();
    }
}
