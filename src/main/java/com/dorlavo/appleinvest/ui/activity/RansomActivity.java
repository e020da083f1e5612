/*
 * Lets the user redeem part of a balance and shows what the redemption would cost. initData asks
 * for the redeemable balance, and handleMessage turns the cent amounts in each reply into yuan for
 * the labels. Tapping OK checks the entered amount against a fixed cap and that balance, then
 * opens a password dialog whose listener is given this activity. submitRefund posts the amount
 * with the encrypted trade password. All replies come back on the one shared handler and are told
 * apart by the request code passed to sendPost.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.HuoqiRefundRequest;
import com.dorlavo.appleinvest.model.bean.request.HuoqirefundfeeRequest;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.HuoqimoneyavalaibleResponse;
import com.dorlavo.appleinvest.model.bean.response.HuoqirefundfeeResponse;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.DecimalInputWatcher;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class RansomActivity extends BaseTrackActivity {

    @InjectView(R.id.tv_book_value)
    TextView tvBookValue;
    @InjectView(R.id.tv_ransom_fee)
    TextView tvRansomFee;
    @InjectView(R.id.tv_ransomable_value)
    TextView tvRansomableValue;
    @InjectView(R.id.tv_tip)
    TextView tvTip;

    @InjectView(R.id.edit_text_refund_amount)
    EditTextWithDel etRefundAmount;

    @InjectView(R.id.btn_ok)
    Button btnOk;

    //可赎回余额
    double availableValue = 0;
    //赎回本金
    double refundAmount = 0;
    //赎回费用
    double ransomFee = 0;
    //赎回申请请求
    HuoqiRefundRequest refundRequest;
    //赎回费用请求
    HuoqirefundfeeRequest refundFeeRequest;

    //对话框view
    View dialogView;
    //交易密码框
    EditTextWithDel dialogPasswordInput;
    //交易密码
    String tradePassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ransom;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The password layout is inflated once here and reused every time showConfirmDialog runs.
        // Its input field is not cleared between shows.
        dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_password, null);
        dialogPasswordInput = (EditTextWithDel) dialogView.findViewById(R.id.edit_text_password);
    }

    @Override
    public void initViews() {
        btnOk.setOnClickListener(this);
        // DecimalInputWatcher is added first, so it handles each edit before RansomAmountWatcher
        // does. Both watchers get this activity's input field.
        etRefundAmount.addTextChangedListener(new DecimalInputWatcher(etRefundAmount));
        etRefundAmount.addTextChangedListener(new RansomAmountWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // refundAmount is never assigned in this class, so this check relies on it already
                // matching the input. The checks run in this order: a zero amount or blank text
                // first, then the cap, then the balance.
                if (refundAmount == 0 || !ValueChecks.isNotEmpty(etRefundAmount.getText().toString().trim())) {
                    ToastUtil.showToast("请输入赎回金额");
                    return;
                }
                // For example, 150 with a balance of 100 passes this cap but fails the next check.
                // Until the balance reply arrives, availableValue is 0, so every nonzero amount is
                // rejected.
                if (refundAmount > 2000000) {
                    ToastUtil.showToast("赎回金额不能高于2,000,000元");
                    return;
                }
                if (refundAmount > availableValue) {
                    ToastUtil.showToast("赎回金额不能高于可赎回余额");
                    return;
                }

                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void initEvents() {
        // Both requests are filled with the user base once and then reused. Each submit overwrites
        // only the money and the password on refundRequest.
        refundFeeRequest = AppTools.fillUserBase(new HuoqirefundfeeRequest());
        refundRequest = AppTools.fillUserBase(new HuoqiRefundRequest());

    }

    @Override
    public void initData() {
        DialogUtil.showProgress(context, false);
        // Code 27 routes the reply to the balance case of handleMessage. If the request fails, the
        // default case sees arg1 equal to 27 and closes the screen.
        RequestUtil.sendPost("huoqimoneyavalaible", AppTools.fillUserBase(new UserBase()), handler, 27);

    }

    /**
     * 提交活期赎回申请
     */
    final void submitRefund() {
        showLoading();
        // tradePassword is not assigned in this class, so it must be set before submitRefund runs.
        // The reply comes back as code 20.
        refundRequest.setMoney(refundAmount);
        refundRequest.setTradepasswd(EncryptUtil.encrypt(tradePassword));
        RequestUtil.sendPost("huoqirefund", refundRequest, handler, 20);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // hideLoading runs before the switch, so every reply ends the spinner, whether it
        // succeeded or failed.
        hideLoading();
        switch (msg.what) {
            case 201:
            case 202:
                AppTools.showErrorDialog(context, msg.what);
                break;
            //赎回费用
            case 26:
                HuoqirefundfeeResponse response = JsonResultUtils.parseData(HuoqirefundfeeResponse.class, msg);
                if (ValueChecks.isNotEmpty(response)) {
                    //单位:分
                    ransomFee = response.getFee() / 100.0;
                    tvRansomFee.setText(FormatUtils.formatDouble(ransomFee));
                    tvBookValue.setText(FormatUtils.formatDouble(refundAmount - ransomFee));
                }
                break;
            //可赎回余额
            case 27:
                HuoqimoneyavalaibleResponse response1 = JsonResultUtils.parseData(HuoqimoneyavalaibleResponse.class, msg);
                if (ValueChecks.isNotEmpty(response1)) {
                    // The same cents-to-yuan step applies here: 1234567 becomes 12345.67. onClick
                    // checks amounts against this value.
                    availableValue = response1.getAvailable() / 100.0;
                    tvRansomableValue.setText(FormatUtils.getFormattedString(R.string.ransomableValue, FormatUtils.formatDouble(availableValue)));
                    tvTip.setText(response1.getDzdate());
                }
                break;
            //提交成功
            case 20:
                ToastUtil.showToast("申请赎回成功！");
                // After a successful submit the screen closes with no further state to reset.
                finish();
                break;
            default:
                hideLoading();
                // arg1 carries the code of the failed request. Only a failed balance request
                // closes the screen, because without a balance no amount can pass the check in
                // onClick.
                if (msg.arg1 == 27) {
                    finish();
                }
                break;
        }

        return true;
    }

    /**
     * 显示密码输入对话框
     */
    private void showConfirmDialog() {
        // The listener is built with this activity. The message is null, so the inflated password
        // layout is the only body.
        CustomDialog.show(context, dialogView, getString(R.string.dialog_input_password), null, getString(R.string.text_ok), getString(R.string.text_cancel), new RansomPasswordDialogListener(this));

        // The keyboard is opened on the dialog layout so the password can be typed at once.
        InputMethodUtils.showKeyboard(dialogView, context);
    }
}
