package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

/**
 * Stand-in for the 360 SDK (a billing service, not rebuilt). invokeActivity starts the screen and
 * answers as a player who leaves it: a pay screen unpaid, the quit screen (2050) by exiting.
 * init and the lifecycle calls only log.
 */
public class Matrix {
    private static String TAG = "Matrix";

    public static void init(Activity act, CPCallBackMgr.MatrixCallBack callBack) {
        Log.w(TAG, "init");
    }

    public static void invokeActivity(Context ctx, Intent intent, IDispatcherCallback callback) {
        ctx.startActivity(intent);
        if (null == callback) {
            return;
        }
        if (2050 == intent.getIntExtra("function_code", 0)) {
            callback.onFinished("{\"which\":1}");
        } else {
            callback.onFinished("{\"error_code\":-1}");
        }
    }

    public static void destroy(Activity act) {Log.w(TAG, "destroy");}
    public static void onStart(Activity act) {Log.w(TAG, "onStart");}
    public static void onResume(Activity act) {Log.w(TAG, "onResume");}
    public static void onPause(Activity act) {Log.w(TAG, "onPause");}
    public static void onStop(Activity act) {Log.w(TAG, "onStop");}
    public static void onRestart(Activity act) {Log.w(TAG, "onRestart");}
    public static void onNewIntent(Activity act, Intent intent) {Log.w(TAG, "onNewIntent");}

    public static void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "onActivityResult");
    }
}
