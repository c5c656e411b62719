/* Stand-in for the HTTP library's request (see com.lzy.okgo.OkGo): sent by OkHttp off the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.RequestBody;

public class Request {
    private final String url;
    /** Null for a GET. */
    protected RequestBody body;

    public Request(String url) {
        this.url = url;
    }

    /** Sends the request; the callback hears of its end on the main thread. */
    public <T> void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        if (body != null) {
            builder.post(body);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.CLIENT.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    final Response<T> result = new Response<>(callback.convertResponse(r));
                    main.post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    fail(e);
                }
            }

            private void fail(Exception e) {
                Log.w("okgo", url, e);
                // The error Response here carries no exception or raw response, unlike OkGo, whose
                // onError response holds the exception that caused the failure.
                main.post(() -> callback.onError(new Response<T>(null)));
            }
        });
    }
}
