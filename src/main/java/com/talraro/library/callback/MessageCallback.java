/*
 * Handler.Callback under the library's own type name; it adds no members.
 */
package com.talraro.library.callback;

import android.os.Handler;

public interface MessageCallback extends Handler.Callback {
}
