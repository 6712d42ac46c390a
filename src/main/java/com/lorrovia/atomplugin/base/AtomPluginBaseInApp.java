package com.lorrovia.atomplugin.base;

import android.app.Application;
import android.content.Context;

/**
 * Application side of a pay plugin, handed the game Application's calls.
 */
public abstract class AtomPluginBaseInApp extends AtomPluginBase {
    public abstract void onAppAttachBaseContext(Context base);

    public abstract void onAppCreate(Application app);
}
