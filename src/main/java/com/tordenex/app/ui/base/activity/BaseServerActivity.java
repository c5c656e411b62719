package com.tordenex.app.ui.base.activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tordenex.app.a.ActivityCallback;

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
        ActivityCallback<T> callback = new ActivityCallback<T>(mActivity) {
            @Override
            protected Type type() {
                return type;
            }

            @Override
            public void onSuccess(Response<T> response) {
                setDataFromServer(response.body());
            }
        };
        if (isPost()) {
            OkGo.post(url).upJson(json).execute(callback);
        } else {
            OkGo.get(url).execute(callback);
        }
    }

    protected abstract void setDataFromServer(T data);
}
