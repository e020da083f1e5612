/*
 * Shows an investment's name, rate, term and term unit taken from launch extras, and estimates the
 * earnings for an amount the user types. initExtras reads the bundle, initPage fills the labels,
 * seeds the amount with threshold/100 and computes a first result, and initViews wires the
 * forecast button and a decimal input filter. Pressing the button rereads and checks the amount
 * before recalculating. amount, income, duration, unit and result are fields shared across these
 * steps.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.DecimalInputWatcher;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * Describe:收益预测
 */

public class IncomeForecastActivity extends BaseTrackActivity {
    @InjectView(R.id.et_amount)
    EditTextWithDel etAmount;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_income_percent)
    TextView tvIncomePercent;
    @InjectView(R.id.tv_month_limit)
    TextView tvMonthLimit;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.tv_result)
    TextView tvResult;
    @InjectView(R.id.btn_forecast)
    Button btnForecast;

    double amount;
    double threshold;
    double income;
    String duration;
    String unit;
    String investName;
    double result;

    @Override
    public void initExtras() {
        super.initExtras();
        // These keys must match the extras that the starting screen puts in the bundle.
        investName=bundle.getString("investname");
        income=bundle.getDouble("income");
        duration=bundle.getString("duration");
        unit=bundle.getString("unit");
        threshold=bundle.getDouble("threshold");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        tvName.setText(investName);
        tvIncomePercent.setText(FormatUtils.formatDecimal(income));
        tvMonthLimit.setText(duration);
        tvUnit.setText(FormatUtils.getFormattedString(R.string.unit_month, unit));
        // The minimum amount is threshold/100; for example, a threshold of 100000 gives 1000. That
        // value is used both as the prefilled text and as amount, so a result shows before any
        // tap.
        etAmount.setText(FormatUtils.formatDouble(threshold/100));
        amount=threshold/100;
        calculateIncome();

    }

    @Override
    public void initViews() {
        btnForecast.setOnClickListener(this);
        etAmount.addTextChangedListener(new DecimalInputWatcher(etAmount));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_forecast:
                // The text must exist and stay non-empty after trimming; otherwise the user is
                // asked to enter an amount.
                if (ValueChecks.isNotEmpty(etAmount.getText()) && ValueChecks.allNotEmpty(etAmount.getText().toString().trim())){
                    amount=Double.parseDouble(etAmount.getText().toString().trim());
                    // An amount below the same threshold/100 minimum is rejected with a toast, and
                    // the shown result stays as it was.
                    if (amount < threshold/100){
                        ToastUtil.showToast("投资金额不能低于起投金额");
                    }else {
                       calculateIncome();
                    }
                }else {
                    ToastUtil.showToast("请输入金额");
                }
                break;
        }
    }

    private void calculateIncome() {
        // The result is simple interest on a yearly percent rate, scaled by the term. For 10000 at
        // 6 with a term of 12 and unit 月: 10000*6/100*12/12 = 600. With unit 天 and a term of 30:
        // 10000*6/100*30/365 ≈ 49.32. Any other unit leaves result at its earlier value, and
        // duration must parse as an integer.
        if (unit.equals("月")){
            result=amount*income/100*Integer.parseInt(duration)/12;
        }else if (unit.equals("天")){
            result=amount*income/100*Integer.parseInt(duration)/365;
        }

        tvResult.setText(FormatUtils.formatDouble(result));
    }
}
