/*
 * Balances of the signed-in user, which BaseActivity.getUser parses with Gson from the JSON kept
 * in shared preferences.
 */
package com.tordenex.app.entity;

/** The signed-in user's balances. */
public class BeanUser {
    private double balance;
    private double groupBalance;
    private double interestProfit;

    public double getBalance() {
        return balance;
    }

    public double getGroupBalance() {
        return groupBalance;
    }

    public double getInterestProfit() {
        return interestProfit;
    }
}
