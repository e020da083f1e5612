/*
 * Listens for incoming SMS and joins the parts of each delivery into one text. When Validator
 * accepts that text, it posts the first standalone digit run to the handler. Nothing arrives until
 * register is called, and registration uses the context given to the constructor.
 */
package com.talraro.library.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码读取
 * <p>
 * Written for the build from its callers. Once registered, an incoming SMS that is Chinese text
 * mentioning "验证码" or "认证码" has its first run of 4 to 8 digits sent to the handler as
 * message 99 with the code as a String in obj. The caller unregisters it.
 */
public class SmsAuthCodeBroadcastReceiver extends BroadcastReceiver {
	private final Context context;
	private final Handler handler;

	public SmsAuthCodeBroadcastReceiver(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void register() {
		IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		// The highest priority the filter allows places this receiver ahead of lower-priority
		// receivers of the ordered SMS broadcast.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		context.registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		if (messages == null) {
			return;
		}
		// A long SMS arrives in several parts; appending them in order lets a code that is split
		// across parts be matched whole.
		StringBuilder body = new StringBuilder();
		for (SmsMessage message : messages) {
			if (message != null && message.getMessageBody() != null) {
				body.append(message.getMessageBody());
			}
		}
		String text = body.toString();
		if (Validator.containsChinese(text)
				&& (text.contains("验证码") || Validator.mentionsVerifyCode(text))) {
			// The lookarounds reject digits inside a longer number. In "单号123456789, 验证码 4821" the
			// nine-digit run fails, so 4821 is the match that is sent.
			Matcher matcher = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)").matcher(text);
			if (matcher.find()) {
				handler.obtainMessage(99, matcher.group()).sendToTarget();
			}
		}
	}
}
