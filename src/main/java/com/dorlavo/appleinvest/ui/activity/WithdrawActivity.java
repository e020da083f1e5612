/*
 * Withdrawal screen that loads the bound bank card and any withdrawal coupon, lets the user pick
 * city, branch and coupon in other activities, validates the amount and asks for the trade
 * password before submitting. initData sends refundcoupon (reply 26) and authbankinfo (reply 5).
 * handleMessage fills the card, branch and address rows, shows the coupon row, displays the fee
 * from reply 27 and, on reply 20, returns to FundsManagementActivity. onActivityResult updates the
 * city, branch and coupon state that submitWithdraw later copies into refundRequest.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.City;
import com.dorlavo.appleinvest.model.bean.request.RefundRequest;
import com.dorlavo.appleinvest.model.bean.request.RefundfeeRequest;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.BankcardBind;
import com.dorlavo.appleinvest.model.bean.response.BranchBank;
import com.dorlavo.appleinvest.model.bean.response.Refundfee;
import com.dorlavo.appleinvest.model.bean.response.WithdrawCoupon;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class WithdrawActivity extends BaseTrackActivity
{
    @InjectView(R.id.item_bank_name)
    CustomItemLayout itemBankName;
    @InjectView(R.id.item_coupon_choose)
    CustomItemLayout itemCouponChoose;
    @InjectView(R.id.item_bank_address)
    CustomItemLayout itemBankAddress;
    @InjectView(R.id.item_bank_open)
    CustomItemLayout itemBankOpen;
    @InjectView(R.id.tv_refundfee)
    TextView tvRefundfee;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.et_refund_amount)
    EditTextWithDel etRefundAmount;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Set either from the card info or from CitySelectActivity; both choosing a branch and
     * submitting require it.
     */
    private City selectedCity;
    /**
     * Inflated once in initPage and reused for every showPasswordDialog call; its
     * et_trade_password field is tradePasswordInput.
     */
    View dialogView;
    EditTextWithDel tradePasswordInput;
    /**
     * Not assigned in this class; submitWithdraw encrypts whatever it holds.
     */
    String tradePassword;
    /**
     * In this class it is assigned only when the coupon is cleared; onClick compares it with the 2
     * and 2000000 limits and with balance.
     */
    double refundAmount = 0.00;
    /**
     * Fee in hundredths as returned by refundfee; it is shown divided by 100 and set to zero when
     * a coupon is chosen.
     */
    double refundFee = 0.00;
    /**
     * Stays 0.00 when there is no user info, so every positive amount then fails the balance
     * check.
     */
    double balance = 0.00;
    /**
     * Set from reply 5; bankType is taken from it, so the bankType check in btn_ok ensures it
     * exists before submitWithdraw reads it.
     */
    BankcardBind bankcard;
    RefundfeeRequest feeRequest;
    private BranchBank selectedBranch;
    /**
     * -1 means no coupon; otherwise it holds availableCoupon and is sent with the withdrawal.
     */
    int selectedCouponId = -1;
    /**
     * Set from reply 26 only when positive, and copied into selectedCouponId when a coupon is
     * picked.
     */
    private int availableCoupon = -1;      // 用户可用优惠券
    private String cardNo;
    private String bankType;
    private RefundRequest refundRequest;
    private final int couponRequestCode = 30;
    private final int branchRequestCode = 5;
    /**
     * Equal to branchRequestCode, so the BranchBanksActivity result lands in the case labelled
     * with this constant in onActivityResult. It also serves as the what code for authbankinfo,
     * matching case 5 in handleMessage.
     */
    private final int bankCardRequestCode = 5;

    @Override
    public int getLayoutId()
    {
        return R.layout.act_withdraw;
    }

    @Override
    public void initEvents()
    {
        // Both requests are filled with user base fields once and reused; later code changes only
        // their amounts and withdrawal details.
        feeRequest = AppTools.fillUserBase(new RefundfeeRequest());
        refundRequest = AppTools.fillUserBase(new RefundRequest());
    }

    @Override
    public void initData()
    {
        UserBase userBase = AppTools.fillUserBase(new UserBase());
        // The replies are dispatched in handleMessage under what 26 for the coupon and 5 for the
        // card info.
        RequestUtil.sendPost("refundcoupon", userBase, handler, 26);
        RequestUtil.sendPost("authbankinfo", userBase, handler, bankCardRequestCode);
    }

    @Override
    public void initPage(Bundle savedInstanceState)
    {
        dialogView = getLayoutInflater().inflate(R.layout.dialog_pay_password, null);
        tradePasswordInput = (EditTextWithDel) dialogView.findViewById(R.id.et_trade_password);

        if (ValueChecks.isNotEmpty(App.getUserInfo()))
        {
            // Money is stored in hundredths: 123456 gives a balance of 1234.56.
            balance = App.getUserInfo().getMoneyavailable() / 100.00;
            tvBalance.setText(FormatUtils.getFormattedString(R.string.tip_withdraw_balance, FormatUtils.formatDouble(balance)));
        }
        SpannableString spannableString = new SpannableString(getString(R.string.tip_withdraw));
        // The first five characters of tip_withdraw are made bold and green; setSpan throws if the
        // string is shorter than five characters.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_font)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
    }

    @Override
    public void initViews()
    {
        itemCouponChoose.setOnClickListener(this);
        itemBankAddress.setOnClickListener(this);
        itemBankOpen.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        // Edits to the amount field are handled by WithdrawAmountWatcher, which gets this
        // activity.
        etRefundAmount.addTextChangedListener(new WithdrawAmountWatcher(this));
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 5:
                bankcard = JsonResultUtils.parseData(BankcardBind.class, msg);
                if (ValueChecks.isNotEmpty(bankcard))
                {
                    cardNo = bankcard.getCardno();
                    bankType = bankcard.getBankid();
                    // The card number is masked before it is shown next to the bank name.
                    itemBankName.setCenterText(bankcard.getBankname() + "(" + FormatUtils.maskBankCard(cardNo) + ")");
                    // A saved branch name becomes a BranchBank that holds only the name, which is
                    // all that submitWithdraw and the branch picker read from it.
                    if(ValueChecks.isNotEmpty(bankcard.getBranchname()))
                    {
                        selectedBranch = new BranchBank();
                        selectedBranch.setName(bankcard.getBranchname());
                        showBranchName();
                    }
                    // The address is prefilled only when all four province and city values are
                    // present; otherwise the user must pick a city.
                    if(ValueChecks.isNotEmpty(bankcard.getProvince(), bankcard.getCity(), bankcard.getProvincename(), bankcard.getCityname()))
                    {
                        selectedCity = new City();
                        selectedCity.setProvinceId(bankcard.getProvince());
                        selectedCity.setCityId(bankcard.getCity());
                        itemBankAddress.setCenterText(bankcard.getProvincename() + " " + bankcard.getCityname());
                    }

                }
                else
                {
                    // With no card info, this dialog is shown instead and its listener is given
                    // this activity.
                    CustomDialog.show(context, "您尚未在客户端进行过充值\n暂时无法在客户端提现", getString(R.string.button_ok), new WithdrawFinishDialogListener(this));
                }
                break;
            case 27:
                Refundfee refundFeeData = JsonResultUtils.parseData(Refundfee.class, msg);
                if (ValueChecks.isNotEmpty(refundFeeData))
                {
                    refundFee = refundFeeData.getRefundfee();
                    // The fee is divided by 100 before formatting, matching the hundredths used
                    // for the balance.
                    tvRefundfee.setText(FormatUtils.formatDouble(refundFee / 100.00));
                }
                break;
            case 26:
                WithdrawCoupon withdrawCoupon = JsonResultUtils.parseData(WithdrawCoupon.class, msg);
                // The coupon row and its divider are shown only when the coupon count is above
                // zero.
                if (ValueChecks.isNotEmpty(withdrawCoupon) && withdrawCoupon.getCoupon() > 0)
                {
                    availableCoupon = withdrawCoupon.getCoupon();
                    IntentUtil.show(itemCouponChoose);
                    IntentUtil.show(findViewById(R.id.item_coupon_divider));
                }
                break;
            case 20:
                ToastUtil.showToast("申请提现成功，预计1-2个工作日内到账，请耐心等待！");
                // After a successful withdrawal, the activity stack is unwound back to
                // FundsManagementActivity.
                ActivityStack.getInstance().returnTo(getClass(), FundsManagementActivity.class);
                break;
            case 201:
            case 202:
                AppTools.showErrorDialog(context, msg.what);
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.item_bank_name:    // 选择银行卡
                getBundle().putBoolean("fromWithDraw", true);
                IntentUtil.openActivityForResult(this, MyBankcardsActivity.class, bundle, 300);
                break;
            case R.id.item_coupon_choose:    // 选择优惠券
                getBundle().putInt("condition", 5);
                // An unset coupon is passed as an empty string; coupon 7 would be passed as "7".
                String couponnum = (selectedCouponId != -1) ? "" + selectedCouponId : "";
                bundle.putString("couponnum", couponnum);
                IntentUtil.openActivityForResult(this, UseRedPacketActivity.class, bundle, couponRequestCode);
                break;
            case R.id.item_bank_address:    // 选择城市
                // Request code 20 matches the city case in onActivityResult.
                IntentUtil.openActivityForResult((Activity) context, CitySelectActivity.class, null, 20);
                break;
            case R.id.item_bank_open:    // 选择支行
                // Branch lookup needs the bank type and a selected city, because both are passed
                // to BranchBanksActivity.
                if (!ValueChecks.isNotEmpty(bankType))
                {
                    ToastUtil.showToast("您尚未在客户端进行过充值\n暂时无法在客户端提现");
                    break;
                }
                if (!ValueChecks.isNotEmpty(selectedCity))
                {
                    ToastUtil.showToast("请先选择所在地");
                    break;
                }
                getBundle().putString("selectedBankType", bankType);    // 当前银行
                bundle.putString("selectedCityId", selectedCity.getCityId());
                bundle.putString("selectedProvinceId", selectedCity.getProvinceId());
                // The current branch name is passed only when a branch exists.
                if(ValueChecks.isNotEmpty(selectedBranch))
                {
                    bundle.putString("selectedBranchBankName", selectedBranch.getName());
                }
                IntentUtil.openActivityForResult((Activity) context, BranchBanksActivity.class, bundle, branchRequestCode);
                break;
            case R.id.btn_ok:
                if (!ValueChecks.isNotEmpty(bankType))
                {
                    ToastUtil.showToast("您尚未在客户端进行过充值\n暂时无法在客户端提现");
                    break;
                }
                if (!ValueChecks.isNotEmpty(selectedCity))
                {
                    ToastUtil.showToast("请先选择所在地");
                    break;
                }
                if (!ValueChecks.isNotEmpty(selectedBranch))
                {
                    ToastUtil.showToast("请先选择支行");
                    break;
                }
                // Checks run in this order and stop at the first failure: bank info, city, branch,
                // non-zero amount, above 2, at most 2000000, at most balance. For example, 1.5
                // fails the above-2 check, and 3000 with a balance of 2500 fails the last check.
                if (refundAmount == 0.00 || !ValueChecks.isNotEmpty(etRefundAmount.getText().toString().trim()))
                {
                    ToastUtil.showToast("请输入提现金额");
                    break;
                }
                if (refundAmount <= 2)
                {
                    ToastUtil.showToast("提现金额必须大于2元");
                    break;
                }
                if (refundAmount > 2000000)
                {
                    ToastUtil.showToast("提现金额不能高于2,000,000元");
                    break;
                }
                if (refundAmount > balance)
                {
                    ToastUtil.showToast("提现金额不能高于可用余额");
                    break;
                }
                showPasswordDialog();
                break;
            default:
                break;
        }
    }

    private void showBranchName()
    {
        // Corporate suffixes are removed for display only; selectedBranch keeps the full name,
        // which submitWithdraw sends.
        String branchName = selectedBranch.getName().replace("股份有限公司", "").replace("有限责任公司", "");
        itemBankOpen.setCenterText(branchName);
    }

    private void clearBranch()
    {
        // After clearing, btn_ok refuses to proceed until a branch is chosen again.
        selectedBranch = null;
        itemBankOpen.setCenterText(getString(R.string.tip_choose_branch));
    }

    private void showPasswordDialog()
    {
        CustomDialog.show(context, dialogView, getString(R.string.title_input_pay_password), null, getString(R.string.button_ok), getString(R.string.button_cancel), new WithdrawPasswordDialogListener(this));
        // The keyboard is opened right away so the password can be typed without tapping the
        // field.
        InputMethodUtils.showKeyboard(dialogView, context);
    }

    final void submitWithdraw()
    {
        // Reads bankcard, selectedCity and selectedBranch without null checks; the btn_ok checks
        // that run before the password dialog opens cover them.
        refundRequest.setCardbindid(bankcard.getCardbindid());
        refundRequest.setProvinceid(selectedCity.getProvinceId());
        refundRequest.setCityid(selectedCity.getCityId());
        refundRequest.setBranch(selectedBranch.getName());
        refundRequest.setAmount(refundAmount);
        // The password is passed through EncryptUtil before it is put into the request.
        refundRequest.setTradepasswd(EncryptUtil.encrypt(tradePassword));
        // The coupon field is set only when selectedCouponId is not -1.
        if (selectedCouponId != -1)
        {
            refundRequest.setCoupon(selectedCouponId);
        }
        RequestUtil.sendPost("authteller", refundRequest, handler, 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 20:    // 选择城市
                    // When the returned city object is not the current one, the branch is cleared
                    // before the new city is stored.
                    if(selectedCity != data.getSerializableExtra("city"))
                    {
                        clearBranch();
                    }
                    selectedCity = (City) data.getSerializableExtra("city");
                    itemBankAddress.setCenterText(selectedCity.getProvinceName() + " " + selectedCity.getCityName());
                    break;
                case bankCardRequestCode:    // 选择支行
                    selectedBranch = (BranchBank) data.getSerializableExtra("branchbank");
                    showBranchName();
                    break;
                case couponRequestCode:    // 选择优惠券
                    itemCouponChoose.setCenterText(data.getStringExtra("couponName"));
                    // Picking a coupon sets refundFee and its label to zero.
                    selectedCouponId = availableCoupon;
                    refundFee = 0.00;
                    tvRefundfee.setText("0.00");
                    break;
            }
        }
        else if (resultCode == 301)
        {
            // Result code 301 from the coupon picker clears the coupon selection; the fee is then
            // requested again for the current amount if that amount is valid.
            switch (requestCode)
            {
                case couponRequestCode:
                    selectedCouponId = -1;
                    itemCouponChoose.setCenterText("不使用优惠券");
                    // No fee is requested when the amount is zero or empty, or when it is above
                    // 2000000 or above the balance.
                    if (refundAmount == 0.00 || !ValueChecks.isNotEmpty(etRefundAmount.getText().toString().trim()))
                    {
                        return;
                    }
                    refundAmount = Double.parseDouble(etRefundAmount.getText().toString().trim());
                    if (refundAmount > 2000000 || refundAmount > balance)
                    {
                        return;
                    }
                    feeRequest.setAmount(refundAmount);
                    // The reply comes back as what 27, where refundFee and its label are updated.
                    RequestUtil.sendPost("refundfee", feeRequest, handler, 27);
                    break;
            }
        }
    }

}
