/*
 * Turns a parsed API reply into one Handler message, and later parses that message's data back
 * into beans with one shared Gson. handleResult must run first, because parseData only reads the
 * String that handleResult puts into msg.obj for a success. The message is queued with
 * sendMessage, not run inline, so the handler acts on it on its own looper after this call
 * returns.
 */
package com.talraro.library.tools;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * 接口返回结果处理
 * <p>
 * Written for the build from its callers. Every API reply is one JSON object:
 * 
 * <pre>
 * {"code": 200, "msg": "...", "data": ...}
 * </pre>
 * <ul>
 * <li>code 200: success. The handler gets what = successWhat and obj = data as a String: a JSON
 * object or array as its JSON text, any other value as its text, null when data is missing or
 * null. Screens read it with parseData / parseList or new JSONObject((String) msg.obj).</li>
 * <li>code 201 or 202: the session is no longer valid (202 login invalid, 201 log in again). The
 * handler gets what = code, which screens pass to AppTools.showErrorDialog.</li>
 * <li>any other code: an error. msg is shown as a toast and the handler gets what = 911, arg1 =
 * successWhat and obj = msg (e.g. "交易密码错误").</li>
 * </ul>
 * The request side (RequestUtil) posts the request object's JSON as parameter P and its
 * signature as parameter sign.
 */
public class JsonResultUtils {
	public static final int CODE_SUCCESS = 200;
	public static final int WHAT_ERROR = 911;

	/**
	 * One Gson serves every parse, and getGson hands the same instance to callers.
	 */
	private static final Gson gson = new Gson();

	public static Gson getGson() {
		return gson;
	}

	public static void handleResult(JSONObject response, Handler handler, int successWhat) {
		// A missing code becomes -1, so it takes the error branch, toast included.
		int code = response.optInt("code", -1);
		Message msg = handler.obtainMessage();
		if (code == CODE_SUCCESS) {
			Object data = response.opt("data");
			msg.what = successWhat;
			// Both checks are needed: opt gives null for a missing key but JSONObject.NULL for an
			// explicit null, and the toString of JSONObject.NULL is "null".
			msg.obj = data == null || data == JSONObject.NULL ? null : data.toString();
		} else if (code == 201 || code == 202) {
			msg.what = code;
		} else {
			String text = response.optString("msg", "");
			ToastUtil.showToast(text);
			msg.what = WHAT_ERROR;
			// arg1 keeps the caller's own what, so a screen that sends several requests can tell
			// which one failed.
			msg.arg1 = successWhat;
			msg.obj = text;
		}
		handler.sendMessage(msg);
	}

	/**
	 * The data of a success message as an object of the class, or null when there is none or it
	 * does not parse.
	 */
	public static <T> T parseData(Class<T> cls, Message msg) {
		if (msg.obj == null) {
			return null;
		}
		try {
			// Only JsonParseException is caught. A parse failure is logged and returned as null,
			// the same result as a message with no data.
			return gson.fromJson((String) msg.obj, cls);
		} catch (JsonParseException e) {
			TraceLog.logError("parseData " + cls.getSimpleName() + ": " + e.getMessage());
			return null;
		}
	}

	/**
	 * The data of a success message as the token's type, e.g. a LinkedList of beans.
	 */
	public static <T> T parseData(TypeToken<T> token, Message msg) {
		if (msg.obj == null) {
			return null;
		}
		try {
			return gson.fromJson((String) msg.obj, token.getType());
		} catch (JsonParseException e) {
			TraceLog.logError("parseData " + token.getType() + ": " + e.getMessage());
			return null;
		}
	}
}
