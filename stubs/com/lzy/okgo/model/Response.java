/* Stand-in for the HTTP library's response model (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The parsed body; null when the request failed. */
    public T body() {
        return body;
    }
}
