package com.tordenex.app.b;

/**
 * The server's addresses, all on one base address: the system property "tordenex.server", by
 * default the server on this machine.
 */
public class b_2 {
    private static b_2 instance;

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    private final String base = System.getProperty("tordenex.server", "http://localhost:8080/");

    /** The user's payout accounts. */
    public final String ac = base + "account/list";
    /** Withdraw a balance. */
    public final String ak = base + "withdraw";
    /** Send an SMS code to the user. */
    public final String aM = base + "sms/code";
    /** Bind a payout account. */
    public final String aN = base + "account/bind";

    /** JD: search, category, category-first, product, jump. */
    public final String az = base + "jd/search";
    public final String aA = base + "jd/category";
    public final String aB = base + "jd/category/first";
    public final String aC = base + "jd/product";
    public final String aD = base + "jd/jump";

    /** PDD: search, category, category-first, product, jump. */
    public final String aE = base + "pdd/search";
    public final String aF = base + "pdd/category";
    public final String aG = base + "pdd/category/first";
    public final String aH = base + "pdd/product";
    public final String aI = base + "pdd/jump";
}
