package com.tordenex.app.b;

/**
 * The server's addresses, all on one base address: the system property "tordenex.server", by
 * default the server on this machine.
 */
public class ApiUrls {
    private static ApiUrls instance;

    public static synchronized ApiUrls getInstance() {
        if (instance == null) {
            instance = new ApiUrls();
        }
        return instance;
    }

    private final String base = System.getProperty("tordenex.server", "http://localhost:8080/");

    /** The user's payout accounts. */
    public final String accountList = base + "account/list";
    /** Withdraw a balance. */
    public final String withdraw = base + "withdraw";
    /** Send an SMS code to the user. */
    public final String smsCode = base + "sms/code";
    /** Bind a payout account. */
    public final String bindAccount = base + "account/bind";

    /** JD: search, category, category-first, product, jump. */
    public final String jdSearch = base + "jd/search";
    public final String jdCategory = base + "jd/category";
    public final String jdCategoryFirst = base + "jd/category/first";
    public final String jdProduct = base + "jd/product";
    public final String jdJump = base + "jd/jump";

    /** PDD: search, category, category-first, product, jump. */
    public final String pddSearch = base + "pdd/search";
    public final String pddCategory = base + "pdd/category";
    public final String pddCategoryFirst = base + "pdd/category/first";
    public final String pddProduct = base + "pdd/product";
    public final String pddJump = base + "pdd/jump";
}
