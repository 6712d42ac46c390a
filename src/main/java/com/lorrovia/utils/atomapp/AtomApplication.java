package com.lorrovia.utils.atomapp;

import android.app.Application;
import android.content.Context;

/**
 * The game's Application: hands its start to every InApp plugin.
 */
public class AtomApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AtomAppUtil.getPluginMgr().onAppAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AtomAppUtil.getPluginMgr().onAppCreate(this);
    }
}
