/*
 * A read-only message detail. The time is a long in seconds, so it is multiplied by 1000 for
 * java.util.Date, which takes milliseconds.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * 消息详情: title, content and time in seconds.
 */
public class MsgDetail extends BaseBean {

    String notice_title;
    String notice_content;
    long notice_time;

    public String getNotice_title() {
        return notice_title;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public long getNotice_time() {
        return notice_time;
    }
}
