/*
 * A message-center entry. It is read-only except for the read flag.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One message of the message center: id, title, text, date in seconds and the read flag (0 = unread).
 */
public class Message extends BaseBean {

    int msgid;
    String title;
    String detail;
    long date;
    int isread;

    public int getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public long getDate() {
        return date;
    }

    public int getIsread() {
        return isread;
    }

    /**
     * This setter lets the list mark a message as read locally, so the list does not have to be
     * fetched again.
     */
    public void setIsread(int isread) {
        this.isread = isread;
    }
}
