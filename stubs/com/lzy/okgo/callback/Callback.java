/* Stand-in for the HTTP library's callback (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Parses the reply; runs off the main thread. */
    T convertResponse(okhttp3.Response response) throws Exception;

    /** On the main thread. */
    void onSuccess(Response<T> response);

    /** On the main thread, when the request, its status or the parsing failed. */
    void onError(Response<T> response);
}
