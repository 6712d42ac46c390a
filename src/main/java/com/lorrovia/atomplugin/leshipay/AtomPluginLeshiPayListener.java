/*
 * Leshi listener with no members beyond the inherited purchase fields.
 */
package com.lorrovia.atomplugin.leshipay;

import com.lorrovia.atomplugin.base.AtomPluginListenerBase;

public class AtomPluginLeshiPayListener  extends AtomPluginListenerBase {
    private static String TAG = "LeshiPayListener";
};
