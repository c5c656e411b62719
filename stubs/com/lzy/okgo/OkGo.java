/*
 * Stand-in for the app's HTTP library, which no registry serves: the members the
 * app calls, handing each request on to OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    /** A GET request to url. */
    public static Request get(String url) {
        return new Request(url);
    }

    /** A POST request to url. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
