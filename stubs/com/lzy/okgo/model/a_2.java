/* Stand-in for the HTTP library's response model (see com.lzy.okgo.a_2). */
package com.lzy.okgo.model;

public class a_2<T> {
    private final T body;

    public a_2(T body) {
        this.body = body;
    }

    /** The parsed body; null when the request failed. */
    public T c() {
        return body;
    }
}
