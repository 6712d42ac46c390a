/*
 * Fans Application and activity callbacks out to fixed lists of plugins in list order, and routes
 * charges and exit to chosen plugins. pay always starts with the first InActivity plugin and
 * remembers it as the charge in progress. tryBackUpPay hands that charge to the first other plugin
 * that supports third-party pay. exit picks a plugin by its exit preference. The Unity activity is
 * stored in onCreate, and pay and exit depend on it.
 */
package com.lorrovia.utils.atomapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrovia.atomplugin.base.AtomPluginBaseInActivity;
import com.lorrovia.atomplugin.base.AtomPluginBaseInApp;
import com.lorrovia.atomplugin.coolpadpay.AtomPluginInActivityCoolpadPay;
import com.lorrovia.atomplugin.coolpadpay.AtomPluginInAppCoolpadPay;
import com.lorrovia.atomplugin.leshipay.AtomPluginInActivityLeshiPay;
import com.lorrovia.atomplugin.leshipay.AtomPluginInAppLeshiPay;
import com.lorrovia.atomplugin.marspay.AtomPluginInActivityMarsPay;
import com.lorrovia.atomplugin.qihupay.AtomPluginInActivityQihuPay;
import com.lorrovia.atomplugin.qihupay.AtomPluginInAppQihuPay;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the plugins and hands them the Application's and the Unity activity's calls. The first
 * InActivity plugin (the SMS SDK) takes each charge; a third-party SDK is its back-up.
 */
public class AtomPluginMgr {
    private static String TAG = "AtomPluginMgr";

    /**
     * The list is fixed in size and order, and onAppAttachBaseContext and onAppCreate reach the
     * plugins in this order.
     */
    private final List<AtomPluginBaseInApp> mInApps = Arrays.asList(
            new AtomPluginInAppQihuPay(), new AtomPluginInAppLeshiPay(), new AtomPluginInAppCoolpadPay());
    /**
     * Order matters: index 0 receives every pay. The back-up search and the exit fallback both
     * take the earliest matching plugin.
     */
    private final List<AtomPluginBaseInActivity> mInActivities = Arrays.asList(
            new AtomPluginInActivityMarsPay(), new AtomPluginInActivityQihuPay(),
            new AtomPluginInActivityLeshiPay(), new AtomPluginInActivityCoolpadPay());
    private Activity mU3DActivity = null;
    /**
     * Set by pay and cleared when a back-up starts. A second tryBackUpPay therefore returns false
     * until pay runs again.
     */
    private AtomPluginBaseInActivity mPaySdk = null;//当前计费的SDK

    public Activity getU3DActivity() {return mU3DActivity;}

    /**
     * Linear search comparing ids with equals. An unknown id such as "99" yields null.
     */
    public AtomPluginBaseInActivity getPlugin(String sdkID) {
        for (AtomPluginBaseInActivity p : mInActivities) {
            if (p.getSdkID().equals(sdkID)) {
                return p;
            }
        }
        return null;
    }

    //计费
    public String pay(String id, String bid, int price, String desc, String n) {
        // No id is used to choose: with the list above, every charge starts in Mars.
        mPaySdk = mInActivities.get(0);
        return mPaySdk.pay(id, bid, price, desc, n);
    }

    //短代失败后，用第一个第三方SDK重新计费
    public boolean tryBackUpPay() {
        // No charge is pending, either because pay never ran or because a back-up was already
        // taken, so there is nothing to hand over.
        if (null == mPaySdk) {
            return false;
        }
        for (AtomPluginBaseInActivity p : mInActivities) {
            // Skips the plugin that just failed. The tests show Qihu ("15") supports third-party
            // pay and Mars does not, so Qihu is taken.
            if (p != mPaySdk && p.getSupport3rdPay()) {
                // mPaySdk is cleared before the back-up's pay, which may call back at once; a fail
                // from it then cannot start another back-up. The failed plugin is passed on so its
                // recorded charge can be reused: amount 600 and product_id b1 reach the Qihu
                // screen.
                AtomPluginBaseInActivity failed = mPaySdk;
                mPaySdk = null;
                Log.w(TAG, "第三方补充计费 " + p.getSdkID());
                p.pay(failed);
                return true;
            }
        }
        return false;
    }

    //退出：优先第三方退出，否则第一个有退出的SDK
    public void exit() {
        AtomPluginBaseInActivity sdk = null;
        for (AtomPluginBaseInActivity p : mInActivities) {
            // A plugin preferring exit wins at once, even over an earlier fallback.
            if (p.isPreferExit()) {
                sdk = p;
                break;
            }
            // Otherwise the first plugin whose exit type is not -1 is kept. Mars, at index 0 with
            // type 0, is the fallback; the test shows Qihu's quit screen opening instead.
            if (null == sdk && -1 != p.getExitType()) {
                sdk = p;
            }
        }
        // If no plugin qualifies, exit does nothing.
        if (null != sdk) {
            sdk.exit();
        }
    }

    //Application
    public void onAppAttachBaseContext(Context base) {
        for (AtomPluginBaseInApp p : mInApps) p.onAppAttachBaseContext(base);
    }

    public void onAppCreate(Application app) {
        for (AtomPluginBaseInApp p : mInApps) p.onAppCreate(app);
    }

    //Activity生命周期
    public void onCreate(Activity act, Bundle savedInstanceState) {
        // Stored before the plugins' onCreate, so they and any later pay see this activity. A pay
        // before onCreate would pass null to the SDK.
        mU3DActivity = act;
        for (AtomPluginBaseInActivity p : mInActivities) p.onCreate(act, savedInstanceState);
    }

    public void onStart(Activity act) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onStart(act);
    }

    public void onResume(Activity act) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onResume(act);
    }

    public void onPause(Activity act) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onPause(act);
    }

    public void onStop(Activity act) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onStop(act);
    }

    public void onRestart(Activity act) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onRestart(act);
    }

    public void onDestroy(Activity act) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onDestroy(act);
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onActivityResult(act, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity act, Intent intent) {
        for (AtomPluginBaseInActivity p : mInActivities) p.onNewIntent(act, intent);
    }
}
