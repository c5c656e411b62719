package com.tordenex.app.a;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The JSON callback: parses the reply into the T that the subclass names, e.g.
 * {@code new JsonCallback<ResultObject>() {...}}, and hands it to onSuccess.
 */
public abstract class JsonCallback<T> implements Callback<T> {

    /** The type to parse into; by default the T of the subclass. */
    protected Type type() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Exception {
        return new Gson().fromJson(response.body().charStream(), type());
    }

    /** Nothing by default: the request has been logged; subclasses add what the user sees. */
    @Override
    public void onError(Response<T> response) {
    }
}
