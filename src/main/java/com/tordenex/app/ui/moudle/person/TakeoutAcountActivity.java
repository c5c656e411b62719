/*
 * Screen for binding or changing the user's accountType 0 payout account. Each resume fetches the
 * account list, keeps the last type-0 entry in zfbAccount and lets initView switch between the
 * bound frame, with name and account, and the unbound frame. Either frame's action opens one
 * dialog asking for name, account and an SMS code. The code button starts a 60-second countdown
 * through the shared downTimer and btnGetSmsCode fields. Confirming posts the data with bind,
 * which on success dismisses the dialog and reloads. onDestroy stops the timer and closes any open
 * dialog.
 */
package com.tordenex.app.ui.moudle.person;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tordenex.app.R;
import com.tordenex.app.a.ActivityCallback;
import com.tordenex.app.a.JsonCallback;
import com.tordenex.app.b.ApiUrls;
import com.tordenex.app.entity.BeanAccount;
import com.tordenex.app.entity.ResultAccountList;
import com.tordenex.app.entity.ResultObject;
import com.tordenex.app.ui.base.activity.BaseActivity;
import com.tordenex.app.util.DialogUtil;
import com.tordenex.app.util.JsonUtil;
import com.tordenex.app.util.ParamUtil;
import com.tordenex.app.util.StringUtil;
import com.tordenex.app.widget.MyCustomTitleBar;

import java.util.Map;

public class TakeoutAcountActivity extends BaseActivity {


    @Bind(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @Bind(R.id.fl_zfb_unbind)
    FrameLayout flZfbUnbind;
    @Bind(R.id.ic_icon)
    ImageView icIcon;
    @Bind(R.id.tv_zfb_name)
    TextView tvZfbName;
    @Bind(R.id.btn_edit_zfb)
    ImageView btnEditZfb;
    @Bind(R.id.tv_zfb_account)
    TextView tvZfbAccount;
    @Bind(R.id.fl_zfb_bind)
    FrameLayout flZfbBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_account);
        // Binding happens in onCreate, before onResume, so initView can touch the frames when the
        // list arrives.
        ButterKnife.bind(this);
    }
    /**
     * Set only from the server list, and cleared by a reload whose list holds no type-0 entry.
     */
    BeanAccount zfbAccount;
    @Override
    protected void onResume() {
        super.onResume();
        OkGo.get(ApiUrls.getInstance().accountList)
                .execute(new ActivityCallback<ResultAccountList>(mActivity) {

                    @Override
                    public void onSuccess(Response<ResultAccountList> response) {
                         ResultAccountList object = response.body();
                        zfbAccount = null;
                        if (object.getData() != null && object.getData().size() > 0) {
                            for (BeanAccount beanAccount : object.getData()) {
                                if (beanAccount.getAccountType() == 0) {
                                    zfbAccount = beanAccount;
                                }
                            }
                        }
                        // Runs after every response, so the frames switch back to the unbound
                        // state if the account disappears from the list.
                        initView();
                    }
                });

    }

    /**
     * Exactly one of the two frames is visible afterwards. In the unbound branch the name and
     * account texts keep whatever they last showed, hidden.
     */
    private void initView() {
        if (zfbAccount != null) {
            flZfbBind.setVisibility(View.VISIBLE);
            flZfbUnbind.setVisibility(View.GONE);
            tvZfbName.setText(zfbAccount.getRealName());
            tvZfbAccount.setText(zfbAccount.getAccount());
        } else {
            flZfbBind.setVisibility(View.GONE);
            flZfbUnbind.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.fl_zfb_unbind, R.id.btn_edit_zfb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit_zfb:
            case R.id.fl_zfb_unbind:
                showBindDialog();
                break;
        }
    }
    Dialog dialog;
    private void showBindDialog() {
        // A new view and new EditTexts are built on each open, and the dialog field is replaced
        // rather than reused.
        View view = View.inflate(mActivity, R.layout.dialog_bind_zfb, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText editZfbAccountName = view.findViewById(R.id.edit_zfb_account_name);
        EditText editZfbAccount = view.findViewById(R.id.edit_zfb_account);
        EditText editSmsCode = view.findViewById(R.id.edit_sms_code);
        // Stored in a field because downTimer's callbacks update this button; opening another
        // dialog redirects the countdown text to the newest button.
        btnGetSmsCode = view.findViewById(R.id.btn_get_sms_code);
        // With an account the form is prefilled for editing; without one it keeps the layout's
        // blank fields and title.
        if (zfbAccount != null) {
            tvTitle.setText("修改支付宝账号");
            editZfbAccountName.setText(zfbAccount.getRealName());
            editZfbAccount.setText(zfbAccount.getAccount());
        }

        view.findViewById(R.id.btn_get_sms_code).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A plain GET with no parameters added here.
                OkGo.get(ApiUrls.getInstance().smsCode)
                        .execute(new JsonCallback<ResultObject>() {

                            @Override
                            public void onSuccess(Response<ResultObject> response) {
                                ResultObject object = response.body();
                                if (object.isSuccess()) {
                                    // The countdown starts only when the server accepts the send.
                                    // On failure the button stays clickable. After onDestroy
                                    // there is no timer and nothing starts.
                                    if (downTimer != null) {
                                        downTimer.start();
                                    }
                                } else {
                                    doToast(object.getMessage());
                                }
                            }

                            @Override
                            public void onError(Response<ResultObject> response) {
                                super.onError(response);
                                // A transport failure shows the generic serverError feedback and
                                // does not start the countdown.
                                serverError();
                            }
                        });
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked in order: name, account, code. The first that is empty stops with its
                // own message.
                String zfbaccountname = editZfbAccountName.getText().toString();
                if (StringUtil.isEmpty(zfbaccountname)) {
                    doToast("请输入真实姓名");
                    return;

                }
                String zfb_account = editZfbAccount.getText().toString();
                if (StringUtil.isEmpty(zfb_account)) {
                    doToast("请输入支付宝账号");
                    return;

                }

                String smsCode = editSmsCode.getText().toString();
                if (StringUtil.isEmpty(smsCode)) {
                    doToast("请输入短信验证码");
                    return;

                }
                // Only non-empty checks run here; the account format and the code are judged by
                // the server's reply in bind.
                bind(zfbaccountname, zfb_account, smsCode);
            }
        });
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Kept in a field for the close button, for dismissing after a successful bind and at
        // onDestroy.
        dialog = DialogUtil.getInstance().show(mActivity, view,

                getScreenHeight());
    }

    TextView btnGetSmsCode;
    /**
     * Counts 60 seconds in 1-second steps. onTick shows whole seconds left, e.g. 42300 ms / 1000 =
     * 42, and keeps the button unclickable; onFinish restores clicks and the label. The callbacks
     * need btnGetSmsCode set, which holds because start is only called from the dialog's code
     * button after showBindDialog assigned it.
     */
    CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetSmsCode.setClickable(false);
            btnGetSmsCode.setText((millisUntilFinished / 1000) + "后重新发送");
        }

        @Override
        public void onFinish() {
            btnGetSmsCode.setClickable(true);
            btnGetSmsCode.setText("获取验证码");
        }
    };

    private void bind(String zfbaccountname, String zfb_account, String smsCode) {
        Map map = ParamUtil.getInstance().newParams();
        // type is sent as the string "0", the same kind the list filter in onResume looks for as
        // accountType 0.
        map.put("type", "0");
        map.put("realName", zfbaccountname);
        map.put("account", zfb_account);
        map.put("verifyCode", smsCode);
        OkGo.post(ApiUrls.getInstance().bindAccount).upJson(JsonUtil.getInstance().toJson(map))
                .execute(new JsonCallback<ResultObject>() {

                    @Override
                    public void onSuccess(Response<ResultObject> response) {
                        ResultObject object = response.body();
                        // A null body counts as a server error, like onError.
                        if (object != null) {
                            if (object.isSuccess()) {
                                doToast("绑定成功");
                                dialog.dismiss();
                                // Calling onResume directly reruns the list request and initView,
                                // so the screen shows the new binding without leaving it.
                                onResume();
                            } else {
                                doToast(object.getMessage());
                            }

                        } else {
                            serverError();
                        }
                    }

                    @Override
                    public void onError(Response<ResultObject> response) {
                        super.onError(response);
                        serverError();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled first so no tick touches the dialog's button after the screen is gone.
        downTimer.cancel();
        downTimer=null;
        // dialog is null if the bind dialog was never opened; dismissing here keeps the window
        // from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    private boolean isFromTakeOut;
}
