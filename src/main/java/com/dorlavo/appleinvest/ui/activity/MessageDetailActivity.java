/*
 * Loads one message by id and shows its title, time and body. initExtras reads the id, initEvents
 * builds the request with it, and initData sends getmessage and shows a loading indicator.
 * handleMessage hides the indicator and fills the three text views. RESULT_OK is set at start, so
 * the caller gets it however the screen closes.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MsgDetailRequest;
import com.dorlavo.appleinvest.model.bean.response.MsgDetail;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

public class MessageDetailActivity extends BaseTrackActivity {
    int msgId;
    @InjectView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @InjectView(R.id.tvNoticeTime)
    TextView tvNoticeTime;
    @InjectView(R.id.tvNoticeDetail)
    TextView tvNoticeDetail;
    MsgDetailRequest detailRequest;
    MsgDetail detail;

    @Override
    public void initExtras() {
        super.initExtras();
        // A missing 'msgid' reads as 0, and 0 is then sent as the id.
        msgId = bundle.getInt("msgid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    public void initPage(Bundle bundle) {
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void initEvents() {
        detailRequest = AppTools.fillUserBase(new MsgDetailRequest());
        if (ValueChecks.isNotEmpty(detailRequest)) {
            detailRequest.setId(msgId);
        }
    }

    @Override
    public void initData() {
        // Nothing is sent and no loading shows when initEvents produced no request.
        if (ValueChecks.isNotEmpty(detailRequest)) {
            RequestUtil.sendPost("getmessage", detailRequest, handler, 20);
            showLoading();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Hidden before the switch so every reply code, errors included, clears the loading
        // indicator.
        hideLoading();
        switch (msg.what) {
            case 20:
                detail = JsonResultUtils.parseData(MsgDetail.class, msg);
                if (ValueChecks.isNotEmpty(detail)) {
                    tvNoticeTitle.setText(detail.getNotice_title());
                    // The time is multiplied by 1000L into milliseconds in long arithmetic, e.g.
                    // 1500000000 becomes 1500000000000 without overflowing an int.
                    tvNoticeTime.setText(DateFormatUtils.formatMillis(detail.getNotice_time() * 1000L, DateFormatUtils.dotDateTimeFormat));
                    tvNoticeDetail.setText(detail.getNotice_content());
                }
                break;
            case 201:
            case 202:
                AppTools.showErrorDialog(context, msg.what);
                break;
        }
        return true;
    }
}
