/*
 * Gives all callers one lazily created AtomPluginMgr and reports whether the package
 * com.tencent.mm is installed.
 */
package com.lorrovia.utils.atomapp;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Unity's entry to the pay plugins.
 */
public class AtomAppUtil {
    private static AtomPluginMgr sPluginMgr = null;

    /**
     * Synchronized so two first calls cannot build two managers. Every later call returns the same
     * instance, so the Application, the activity and Unity share its plugins and charge state.
     */
    public static synchronized AtomPluginMgr getPluginMgr() {
        if (null == sPluginMgr) {
            sPluginMgr = new AtomPluginMgr();
        }
        return sPluginMgr;
    }

    // 是否安装了微信
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Flags 0 request only the basic package info. A NameNotFoundException is the sole
            // not-installed signal and becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
