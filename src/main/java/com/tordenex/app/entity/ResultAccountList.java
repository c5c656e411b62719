package com.tordenex.app.entity;

import java.util.List;

/** The server's reply with the user's payout accounts. */
public class ResultAccountList extends ResultObject {
    private List<BeanAccount> data;

    public List<BeanAccount> getData() {
        return data;
    }
}
