/* Stand-in for the HTTP library's callback (see com.lzy.okgo.a_2). */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.a_2;

import okhttp3.Response;

public interface Callback<T> {
    /** Parses the reply; runs off the main thread. */
    T convertResponse(Response response) throws Exception;

    /** On the main thread. */
    void onSuccess(a_2<T> response);

    /** On the main thread, when the request, its status or the parsing failed. */
    void onError(a_2<T> response);
}
