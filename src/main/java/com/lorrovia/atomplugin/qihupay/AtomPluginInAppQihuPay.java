/*
 * Application-level side of the plugin, reporting the same SDK ID as the Activity-level class.
 * onAppCreate only logs its start and end, and onAppAttachBaseContext does nothing.
 */
package com.lorrovia.atomplugin.qihupay;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lorrovia.atomplugin.base.AtomPluginBaseInApp;

public class AtomPluginInAppQihuPay extends AtomPluginBaseInApp {
    private static String TAG = "InAppQihuPay";

    @Override
    public String getSdkID() {
        return SDKID_QihuPay;
    }

    @Override
    public void onAppCreate(Application app) {

        Log.w(TAG, "SDK onAppCreate 初始化+");

        Log.w(TAG, "SDK onAppCreate 初始化-");
    }

    @Override
    public void onAppAttachBaseContext(Context base) {

    }
}
