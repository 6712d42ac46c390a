/*
 * Coolpad listener that adds nothing to the inherited purchase fields.
 */
package com.lorrovia.atomplugin.coolpadpay;

import com.lorrovia.atomplugin.base.AtomPluginListenerBase;

public class AtomPluginCoolpadPayListener  extends AtomPluginListenerBase {
    private static String TAG = "CoolpadPayListener";
};
