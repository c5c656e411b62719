package com.tordenex.app.entity;

/** A payout account of the user; accountType 0 is Alipay. */
public class BeanAccount {
    private long id;
    private int accountType;
    private String account;
    private String realName;

    public long getId() {
        return id;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAccount() {
        return account;
    }

    public String getRealName() {
        return realName;
    }
}
