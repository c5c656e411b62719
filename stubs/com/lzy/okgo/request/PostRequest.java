/* Stand-in for the HTTP library's POST request (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest extends Request {
    public PostRequest(String url) {
        super(url);
    }

    /** Sends json as the body. */
    public PostRequest upJson(String json) {
        body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        return this;
    }
}
