/*
 * Gson TypeToken capturing LinkedList<Message>, so a JSON array of messages can be parsed with its
 * element type.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.Message;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class MessageListType extends TypeToken<LinkedList<Message>> {

    private final MessageCenterActivity activity;

    MessageListType(MessageCenterActivity activity) {
        super();
        this.activity = activity;
    }
}
