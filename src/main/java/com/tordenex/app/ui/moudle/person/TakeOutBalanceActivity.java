/*
 * Screen for withdrawing one of the user's balances: the int type from the intent picks which
 * balance is shown, used as the maximum and sent with the request. On every resume it reloads the
 * account list and keeps the last accountType 0 entry in zfbAccount. A popup lets the user switch
 * to the WeiChat path or open TakeoutAcountActivity to bind an account. The convert button checks
 * the account, a 0.3 minimum and the chosen balance, then sends JSON through getDataFromServer.
 * setDataFromServer finishes the screen on success.
 */
package com.tordenex.app.ui.moudle.person;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tordenex.app.R;
import com.tordenex.app.a.ActivityCallback;
import com.tordenex.app.b.ApiUrls;
import com.tordenex.app.entity.BeanAccount;
import com.tordenex.app.entity.ResultAccountList;
import com.tordenex.app.entity.ResultObject;
import com.tordenex.app.ui.base.activity.BaseActivity;
import com.tordenex.app.ui.base.activity.BaseServerActivity;
import com.tordenex.app.util.JsonUtil;
import com.tordenex.app.util.PopupUtil;
import com.tordenex.app.widget.MyCustomTitleBar;

import java.util.HashMap;
import java.util.Map;

public class TakeOutBalanceActivity extends BaseServerActivity<ResultObject> {


    /**
     * Which balance is withdrawn from; also sent as "type" with the request.
     */
    private int type;

    /**
     * Passes type under the "type" key that onCreate reads; a missing extra reads as 0 there.
     */
    public static void start(BaseActivity activity, int type) {
        activity.transfer(TakeOutBalanceActivity.class, type, "type");
    }

    @Bind(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @Bind(R.id.tv_total_red)
    TextView tvTotalRed;
    @Bind(R.id.edit_convert_amount)
    EditText editConvertAmount;
    @Bind(R.id.btn_convert_total)
    TextView btnConvertTotal;
    @Bind(R.id.btn_convert)
    TextView btnConvert;
    @Bind(R.id.tv_amout_2)
    TextView tvAmout2;
    @Bind(R.id.tv_zfb_account)
    TextView tvZfbAccount;
    @Bind(R.id.img_pay_type)
    ImageView imgPayType;
    @Bind(R.id.tv_pay_type_name)
    TextView tvPayTypeName;
    @Bind(R.id.ll_zfb)
    LinearLayout llZfb;
    /**
     * Null until the first account-list response arrives, so a tap made before that is handled as
     * if no account were bound.
     */
    BeanAccount zfbAccount;

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_balance);
        // Read before the balance label is filled below; types other than 0, 2 and 4 leave
        // tvTotalRed as the layout set it.
        type = getIntent().getIntExtra("type", 0);
        ButterKnife.bind(this);
        // Digits with a decimal point only and no sign flag, so a minus sign cannot be typed. The
        // parse in onClick still has to cope with text such as a lone point.
        editConvertAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (getUser() != null) {
            if (type == 0) {
                tvTotalRed.setText(String.valueOf(getUser().getBalance()));
            } else if (type == 2) {
                tvTotalRed.setText(String.valueOf(getUser().getGroupBalance()));
            } else if (type == 4) {
                tvTotalRed.setText(String.valueOf(getUser().getInterestProfit()));
            }

        }

        editConvertAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the raw text after the shown prefix, not a parsed number, so typing 12.5
                // shows 12.5 there with nothing subtracted.
                tvAmout2.setText("实际到账 ¥" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void setDataFromServer(ResultObject data) {
        // A refused withdrawal shows the server's message and keeps the entered amount for another
        // try.
        if (data.isSuccess()) {
            doToast("提现成功");
            finish();
        } else {
            doToast(data.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so an Alipay account bound in TakeoutAcountActivity is seen on
        // return. The last entry with accountType 0 wins. A list without one clears zfbAccount, so an
        // unbound account is not sent.
        OkGo.get(ApiUrls.getInstance().accountList)
                .execute(new ActivityCallback<ResultAccountList>(mActivity) {
                    @Override
                    public void onSuccess(Response<ResultAccountList> response) {
                        ResultAccountList resultAccountList = response.body();
                        zfbAccount = null;
                        if (resultAccountList.getData() != null && resultAccountList.getData().size() > 0) {
                            for (BeanAccount beanAccount : resultAccountList.getData()) {
                                if (beanAccount.getAccountType() == 0) {
                                    zfbAccount = beanAccount;
                                }
                            }
                        }
                    }
                });

    }

    /**
     * @param isWeiChat 是否微信提现
     */
    private void choiceTaoutType(boolean isWeiChat) {
        // The popup is closed first so either choice returns straight to the screen.
        // takeoutTypeWeiChat is what btn_convert later reads to decide whether an account is
        // needed and whether withdrawalAccountId is sent.
        dimissPopu();
        takeoutTypeWeiChat = isWeiChat;
        if (isWeiChat) {
            imgPayType.setBackground(getBaseDrawable(R.drawable.ic_submit_order_pay_weichat));
            tvPayTypeName.setText("微信");
            tvZfbAccount.setVisibility(View.GONE);

        } else {
            tvZfbAccount.setVisibility(View.VISIBLE);
            imgPayType.setBackground(getBaseDrawable(R.drawable.ic_zfb_square));
            tvPayTypeName.setText("支付宝");
            if ( zfbAccount!=null) {
                tvZfbAccount.setText(zfbAccount.getAccount());
            } else {
                tvZfbAccount.setText("请绑定支付宝账号");
            }
        }
    }


    /**
     * Starts false, so until the popup is used a withdrawal takes the zfb path and requires a
     * bound account.
     */
    private boolean takeoutTypeWeiChat;

    /**
     * Builds a fresh popup view on each open, so the bound-account label reflects zfbAccount at
     * that moment. The popup's own ll_zfb is a separate view from the activity's ll_zfb row.
     */
    private void showChoiceTaoutType() {
        View view = View.inflate(mActivity, R.layout.layout_taout_account_choice, null);
        view.findViewById(R.id.ll_wei_chat).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choiceTaoutType(true);
            }
        });

        view.findViewById(R.id.ll_zfb).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Picking the zfb option without a bound account keeps the popup open and the
                // current choice unchanged.
                if (zfbAccount == null) {
                    doToast("请绑定支付宝账号");
                    return;
                }
                choiceTaoutType(false);
            }
        });
        view.findViewById(R.id.btn_to_account_manager).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is dismissed after the screen is started; the current payout choice is
                // kept.
                transfer(TakeoutAcountActivity.class);
                dimissPopu();
            }
        });
        TextView tvZfbBindAccount = view.findViewById(R.id.tv_zfb_bind_account);
        if (zfbAccount == null) {
            tvZfbBindAccount.setText("请绑定支付宝账号");
        } else {
            tvZfbBindAccount.setText(zfbAccount.getAccount());
        }
        // The returned window is kept so dimissPopu can close it from the choice handlers.
        popupWindow = PopupUtil.show(mActivity, view,

                btnConvert, mActivity.getBaseDimension(R.dimen.x_450px));
    }

    PopupWindow popupWindow;

    /**
     * Clears the reference even when the window is already hidden, so calling it twice or with no
     * popup does nothing more.
     */
    private void dimissPopu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    @OnClick({R.id.btn_convert_total, R.id.btn_convert, R.id.ll_zfb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zfb:
                showChoiceTaoutType();
                break;

            case R.id.btn_convert_total:
                // Same type-to-balance mapping as onCreate. An unknown type gives 0, and the field
                // then shows "0.0" because String.valueOf formats a double.
                double balance=0;
                if (type == 0) {
                    balance= getUser().getBalance();
                } else if (type == 2) {
                    balance= getUser().getGroupBalance();
                } else if (type == 4) {
                    balance= getUser().getInterestProfit();
                }
                String b=String.valueOf(balance);
                editConvertAmount.setText(b);
                // Puts the cursor after the inserted text. setText also fires the watcher, so
                // tvAmout2 updates to the same value.
                editConvertAmount.setSelection(b.length());
                break;
            case R.id.btn_convert:
                // Checked before the amount, so without an account the user is told to bind one
                // whatever was typed.
                if(!takeoutTypeWeiChat) {
                    if (zfbAccount == null) {
                        doToast("请绑定支付宝账号");
                        return;
                    }
                }
                String s = editConvertAmount.getText().toString().trim();
                double amount = 0;
                try {
                    // Empty or malformed text throws and leaves amount at 0, which the 0.3 minimum
                    // below then rejects; for example "" and "." both end at the minimum check.
                    amount = Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (amount < 0.3) {
                    doToast("最少提现0.3元");
                    return;
                }
                double maxcount=0;
                if (type == 0) {
                    maxcount= getUser().getBalance();
                } else if (type == 2) {
                    maxcount= getUser().getGroupBalance();
                } else if (type == 4) {
                    maxcount= getUser().getInterestProfit();
                }

                // maxcount is the same balance shown on screen. For a type outside 0, 2 and 4 it
                // stays 0, so every amount that passed the minimum is refused here.
                if (amount > maxcount) {
                    doToast("请勿超过当前可提现金额");
                    return;
                }

                // The map is turned into a JSON string and sent as the body. withdrawalAccountId
                // is added only on the zfb path, so a WeiChat withdrawal carries only amount,
                // clientType and type.
                Map map = new HashMap();
                map.put("amount", amount);
                map.put("clientType", 3);
                map.put("type", type);
                if(!takeoutTypeWeiChat) {
                    if (zfbAccount != null) {
                        map.put("withdrawalAccountId", zfbAccount.getId());
                    }
                }
                // The reply comes back through setDataFromServer above.
                getDataFromServer(ApiUrls.getInstance().withdraw, JsonUtil.getInstance().toJson(map));
        }
    }
}
