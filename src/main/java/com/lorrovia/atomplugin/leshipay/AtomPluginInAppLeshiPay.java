/*
 * Application-level Leshi plugin. It returns the Leshi SDK ID, logs around onAppCreate, and
 * ignores the attach-base-context step.
 */
package com.lorrovia.atomplugin.leshipay;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lorrovia.atomplugin.base.AtomPluginBaseInApp;

public class AtomPluginInAppLeshiPay extends AtomPluginBaseInApp {
    private static String TAG = "InAppLeshiPay";

    public String getSdkID() {return SDKID_LeshiPay;};

    public void onAppAttachBaseContext(Context base) {
    };

    public void onAppCreate(Application app) {
        Log.w(TAG,"SDK onAppCreate 初始化+");
        Log.w(TAG,"SDK onAppCreate 初始化-");
    };
}
