/*
 * A read-only comment on a project: the commenter's name and icon URL, the question, the reply and
 * a date. The date is in seconds, so it must be multiplied by 1000 before it is passed to
 * java.util.Date, which takes milliseconds. For example, 1 second becomes 1000 ms.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One comment (consult) on a project with the reply; date in seconds.
 */
public class Advisory extends BaseBean {

    String iconurl;
    String username;
    long date;
    String consult;
    String reply;

    public String getIconurl() {
        return iconurl;
    }

    public String getUsername() {
        return username;
    }

    public long getDate() {
        return date;
    }

    public String getConsult() {
        return consult;
    }

    public String getReply() {
        return reply;
    }
}
