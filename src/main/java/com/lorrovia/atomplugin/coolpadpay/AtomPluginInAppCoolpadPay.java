/*
 * Application-level Coolpad plugin. It reports the Coolpad SDK ID, logs the entry to and exit from
 * onAppCreate, and does nothing when the base context is attached.
 */
package com.lorrovia.atomplugin.coolpadpay;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lorrovia.atomplugin.base.AtomPluginBaseInApp;

public class AtomPluginInAppCoolpadPay extends AtomPluginBaseInApp {
    private static String TAG = "InAppCoolpadPay";

    public String getSdkID() {return SDKID_CoolpadPay;};

    public void onAppAttachBaseContext(Context base) {
    };

    public void onAppCreate(Application app) {
        Log.w(TAG,"SDK onAppCreate 初始化+");
        Log.w(TAG,"SDK onAppCreate 初始化-");
    };
}
