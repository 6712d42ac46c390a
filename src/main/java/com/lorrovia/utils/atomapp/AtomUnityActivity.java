/*
 * Forwards each lifecycle callback, activity result and new intent to AtomPluginMgr after the
 * superclass has handled it. Every InActivity plugin thus sees the same events as the Unity
 * activity. onCreate also makes this the manager's U3D activity, which pay and exit hand to the
 * SDKs, so it must precede any charge.
 */
package com.lorrovia.utils.atomapp;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's Unity activity: the plugin manager's U3D activity, handing its lifecycle to the plugins.
 */
public class AtomUnityActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super so the activity is fully created before the plugins receive it.
        // MarsPay.pay reads this activity back through getU3DActivity.
        AtomAppUtil.getPluginMgr().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AtomAppUtil.getPluginMgr().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AtomAppUtil.getPluginMgr().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AtomAppUtil.getPluginMgr().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AtomAppUtil.getPluginMgr().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AtomAppUtil.getPluginMgr().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AtomAppUtil.getPluginMgr().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on unfiltered, so every request code reaches every plugin, and each
        // must check its own.
        AtomAppUtil.getPluginMgr().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AtomAppUtil.getPluginMgr().onNewIntent(this, intent);
    }
}
