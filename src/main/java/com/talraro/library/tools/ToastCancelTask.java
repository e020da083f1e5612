/*
 * Cancels ToastUtil's shared toast; ToastUtil.showToast posts it with a delay.
 */
package com.talraro.library.tools;

final class ToastCancelTask implements Runnable {
	
	@Override
	public void run() {
		ToastUtil.toast.cancel();
	}
}
