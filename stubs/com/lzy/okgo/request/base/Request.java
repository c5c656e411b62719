/* Stand-in for the HTTP library's request (see com.lzy.okgo.a_2): sent by OkHttp off the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.a_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Response;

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
        com.lzy.okgo.a_2.CLIENT.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    final a_2<T> result = new a_2<>(callback.convertResponse(r));
                    main.post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    fail(e);
                }
            }

            private void fail(Exception e) {
                Log.w("okgo", url, e);
                main.post(() -> callback.onError(new a_2<T>(null)));
            }
        });
    }
}
