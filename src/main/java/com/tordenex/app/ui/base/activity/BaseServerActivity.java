package com.tordenex.app.ui.base.activity;

import com.lzy.okgo.model.a_2;
import com.tordenex.app.a.e;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen that sends one kind of request and gets the reply, parsed into the T that the subclass
 * names, in setDataFromServer. A failed request calls serverError().
 */
public abstract class BaseServerActivity<T> extends BaseActivity {

    /** GET unless a subclass answers true; a POST carries the JSON as its body. */
    protected boolean isPost() {
        return false;
    }

    protected void getDataFromServer(String url, String json) {
        final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        e<T> callback = new e<T>(mActivity) {
            @Override
            protected Type type() {
                return type;
            }

            @Override
            public void onSuccess(a_2<T> response) {
                setDataFromServer(response.c());
            }
        };
        if (isPost()) {
            com.lzy.okgo.a_2.b(url).upJson_2(json).execute(callback);
        } else {
            com.lzy.okgo.a_2.a(url).execute(callback);
        }
    }

    protected abstract void setDataFromServer(T data);
}
