/*
 * Binder that onBind returns from UpdateDownloadService; it only holds the service that created it
 * and adds no methods.
 */
package com.dorlavo.appleinvest.service;

import android.os.Binder;

public class DownloadBinder extends Binder {

    final UpdateDownloadService service;

    public DownloadBinder(UpdateDownloadService updateDownloadService) {
        this.service = updateDownloadService;
    }

}
