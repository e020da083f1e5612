/*
 * Lets the user join VIP, or renew it when the isExtend extra is true, paying from their account
 * balance with an optional coupon. initData requests the fee, the balance and whether a coupon is
 * available, which come back as reply 27. The coupon row opens UseRedPacketActivity, whose result
 * changes the amount to pay. The OK button sends the user to recharge when that amount exceeds the
 * balance, or otherwise asks for the trade password. submitJoin posts joinvip or vipextend, and
 * reply 20 closes the VIP pages, posts a UserInfoRefreshEvent and opens MyVIPActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.JoinVipRequest;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.AvailableCoupon;
import com.dorlavo.appleinvest.model.bean.response.VIPService;
import com.dorlavo.appleinvest.model.bean.response.VipCharge;
import com.dorlavo.appleinvest.model.event.UserInfoRefreshEvent;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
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

import de.greenrobot.event.EventBus;

/**
 * 加入VIP
 *
 */
public class VIPJoinInActivity extends BaseTrackActivity
{
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.tv_vip_amount)
    TextView tvVipAmount;
    @InjectView(R.id.tv_real_pay_amount)
    TextView tvRealPayAmount;
    @InjectView(R.id.tv_center)
    TextView tvCenter;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    VipCharge vipCharge;
    AvailableCoupon selectedCoupon;
    VIPService service;
    /**
     * Inflated once in initPage and reused each time showPasswordDialog runs.
     */
    View dialogView;
    EditTextWithDel passwordInput;
    /**
     * Must hold the entered trade password before submitJoin runs, since submitJoin encrypts it
     * into the request.
     */
    String tradePassword;

    JoinVipRequest joinRequest;

    /**
     * Set from reply 27; when false, the coupon row is made unclickable and its arrow is hidden.
     */
    boolean hasCoupon;
    /**
     * Read from the extras. It picks the renewal title, the request name and the success toast,
     * and decides whether a service id is sent.
     */
    boolean isExtend;

    /**
     * The money fields hold doubles after the server's integer hundredths are divided by 100.
     * updateRealPayAmount sets realPayAmount to vipFee minus couponDiscount.
     */
    double couponDiscount = 0.00;
    double vipFee = 0.00;
    double balance = 0.00;
    double realPayAmount = 0.00;

    @Override
    public void initExtras()
    {
        super.initExtras();
        // A missing extra defaults to false, meaning a new join; service stays null when no
        // service extra is given.
        isExtend = bundle.getBoolean("isExtend", false);
        service = (VIPService) bundle.getSerializable("service");
    }

    @Override
    public void initData()
    {
        showLoading();
        // Until reply 27 arrives, the fee and the balance stay at 0.
        RequestUtil.sendPost("vipcharge", AppTools.fillUserBase(new UserBase()), handler, 27);
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        hideLoading();
        switch (msg.what) {
            case 27:
                vipCharge = JsonResultUtils.parseData(VipCharge.class, msg);
                if (ValueChecks.isNotEmpty(vipCharge)) {
                    // Multiplying by 1.00 makes the division floating point, so 12345 becomes
                    // 123.45 and not 123.
                    balance = vipCharge.getMoneyavailable() * 1.00 / 100;
                    tvBalance.setText(FormatUtils.getFormattedString(R.string.joininhead_blance,
                            new Object[]{FormatUtils.formatDouble(balance)}));

                    vipFee = vipCharge.getVipfee() * 1.00 / 100;
                    tvName.setText(FormatUtils.getFormattedString(R.string.vipjoinin_one_year_vipfee,
                            new Object[]{FormatUtils.formatDouble(vipFee)}));
                    tvVipAmount.setText(FormatUtils.formatDouble(vipFee));
                    // The amount to pay is recomputed against any coupon already chosen.
                    updateRealPayAmount();

                    // The OK button is enabled here, once the fee and the balance are known.
                    btnOk.setEnabled(true);

                    hasCoupon = vipCharge.getHascoupon() == 1;
                    if (hasCoupon) {
                        IntentUtil.show(ivArrow);
                        tvCenter.setText("选择是否使用优惠券");
                        rlRedPacket.setClickable(true);
                    } else {
                        IntentUtil.hide(ivArrow);
                        tvCenter.setText("无优惠券可使用");
                        rlRedPacket.setClickable(false);
                    }
                }
                break;
            case 20:
                // Closes the service pages and this page before MyVIPActivity is opened.
                ActivityStack.getInstance().finishActivities(VIPServiceActivity.class, VIPServiceChooseActivity.class,
                        getClass());
                EventBus.getDefault().post(new UserInfoRefreshEvent());
                ToastUtil.showToast(isExtend ? "恭喜您，VIP续费成功！" : "恭喜您成为VIP！");
                IntentUtil.openActivity(context, MyVIPActivity.class);
                break;
        }
        return true;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_vip_join_in;
    }

    @Override
    public void initPage(Bundle savedInstanceState)
    {
        if (isExtend) {
            titleView.setTitleText("续费");
        }

        dialogView = getLayoutInflater().inflate(R.layout.dialog_trade_password, null);
        passwordInput = (EditTextWithDel) dialogView.findViewById(R.id.et_password);

        // Shows the cached balance until reply 27 replaces it.
        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            tvBalance.setText(FormatUtils.getFormattedString(R.string.joininhead_blance,
                    new Object[]{FormatUtils.formatDouble(App.getUserInfo().getMoneyavailable())}));
        }
    }

    private void showPasswordDialog()
    {
        // Cleared because the same input view is reused for every dialog.
        passwordInput.setText("");
        CustomDialog.show(
                context, dialogView, getString(R.string.hint_trade_psw), null, getString(R.string.btn_ok),
                getString(R.string.btn_cancel), new VipJoinPasswordDialogListener(this)
        );
        InputMethodUtils.showKeyboard(dialogView, context);
    }

    private void updateRealPayAmount()
    {
        // A fee of 128.00 with a 20.00 coupon gives 108.00; with no coupon the amount equals the
        // fee.
        realPayAmount = vipFee - couponDiscount;
        tvRealPayAmount.setText(FormatUtils.getFormattedString(R.string.joinin_real_pay,
                new Object[]{FormatUtils.formatDouble(realPayAmount)}));
    }

    @Override
    public void initViews()
    {
        rlRedPacket.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // 300 is the request code used when opening UseRedPacketActivity, and 301 means the user
        // chose no coupon. Every result recomputes the amount, so any other result code keeps the
        // previous coupon.
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                tvCenter.setText(intent.getStringExtra("couponName"));
                selectedCoupon = (AvailableCoupon) intent.getSerializableExtra("coupon");
                if (ValueChecks.isNotEmpty(selectedCoupon)) {
                    // The coupon's amount is in fen.
                    couponDiscount = selectedCoupon.getAmount() / 100;
                }
            } else if (resultCode == 301) {
                tvCenter.setText("不使用优惠券");
                selectedCoupon = null;
                couponDiscount = 0.00;
            }
            updateRealPayAmount();
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.btn_ok:
                // An amount of 108.00 against a balance of 100.00 sends the user to recharge; an
                // amount equal to the balance goes on to the password dialog.
                if (realPayAmount > balance) {
                    AppTools.goToRecharge(context);
                } else {
                    if (AppTools.checkLogin(context, getString(R.string.info_not_auth_vip))) {
                        showPasswordDialog();
                    }
                }
                break;
            case R.id.rl_red_packet:
                if (AppTools.checkLogin(context, getString(R.string.info_not_auth_vip))) {
                    // Passes condition 1, the full fee as loanmoney, and the chosen coupon number
                    // or an empty string; request code 300 matches onActivityResult.
                    getBundle().putInt("condition", 1);
                    bundle.putDouble("loanmoney", vipFee);
                    bundle.putString("couponnum", ValueChecks.isNotEmpty(selectedCoupon) ? selectedCoupon.getCouponnum() : "");
                    IntentUtil.openActivityForResult(this, UseRedPacketActivity.class, bundle, 300);
                }
                break;
        }
    }

    /**
     * Needs tradePassword set first. A new join reads service's id, so the service extra must be
     * present; renewals send no service id.
     */
    final void submitJoin()
    {
        showLoading();
        joinRequest = AppTools.fillUserBase(new JoinVipRequest());
        if (!isExtend) {
            joinRequest.setServiceid(service.getServiceid());
        }
        joinRequest.setCouponnum(ValueChecks.isNotEmpty(selectedCoupon) ? selectedCoupon.getCouponnum() : "");
        joinRequest.setTradepasswd(EncryptUtil.encrypt(tradePassword));
        // Reply 20 is handled the same way for both requests, except for the toast text.
        RequestUtil.sendPost(isExtend ? "vipextend" : "joinvip", joinRequest, handler, 20);
    }
}
