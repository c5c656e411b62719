package com.tordenex.app.a;

import com.lzy.okgo.model.Response;
import com.tordenex.app.ui.base.activity.BaseActivity;

/** The JSON callback of a screen: a failed request is reported on that screen. */
public abstract class ActivityCallback<T> extends JsonCallback<T> {
    private final BaseActivity activity;

    public ActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        activity.serverError();
    }
}
