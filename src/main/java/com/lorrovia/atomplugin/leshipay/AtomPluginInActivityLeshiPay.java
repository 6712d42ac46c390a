/*
 * Activity-side Leshi plugin, built like the Coolpad one. Calling pay only records the purchase in
 * the listener that onCreate sets and returns a status string; the actual charge happens
 * elsewhere. The plugin claims third-party payment support, no 10-penny support, and exit type 1
 * with priority, and its exit closes the GameInterface and MtPay billing libraries on the Unity
 * activity.
 */
package com.lorrovia.atomplugin.leshipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.lorrovia.atomplugin.base.AtomPluginBaseInActivity;
import com.lorrovia.utils.atomapp.AtomAppUtil;
import com.mt.util.MtPay;

public class AtomPluginInActivityLeshiPay extends AtomPluginBaseInActivity {
    private static String TAG = "InActivityLeshiPay";

    public String getSdkID() {return SDKID_LeshiPay;};

    /**
     * This only works after onCreate. Without a listener nothing is saved, but the caller still
     * gets the same string back.
     */
    public String pay(String id, String bid, int price, String desc, String n) {
        Log.w(TAG,"SDK 计费中+"+id+"/"+bid+"/"+price+"/"+n);
        saveListener(id,bid,price,desc,n);//保存到Listener
        Log.w(TAG,"SDK 计费中-");
        return "SDK 计费中";
    }

    public boolean getSupport3rdPay() {return true;} //支持第三方计费
    public boolean getSupport10Penny() {return false;} //可以上10分

    public int getExitType() {
        return 1;//0:SDK ; 1:3rd ; 2:Old ; -1:Not
    }

    public boolean isPreferExit() { return true;} //第三方退出顺位优先

    /**
     * The order matters, since GameInterface exits before MtPay; both use the plugin manager's
     * Unity activity.
     */
    public void exit() {
        GameInterface.exit(AtomAppUtil.getPluginMgr().getU3DActivity());
        MtPay.exit(AtomAppUtil.getPluginMgr().getU3DActivity());
    }


    public void onCreate(Activity act, Bundle savedInstanceState){
        Log.w(TAG,"SDK onCreate 初始化+");
        this.setListener(new AtomPluginLeshiPayListener());
        Log.w(TAG,"SDK onCreate 初始化-");
    }

    public void onDestroy(Activity act){}
    public void onPause(Activity act){}
    public void onResume(Activity act){}
    public void onActivityResult(Activity act,int requestCode, int resultCode, Intent data) {}
    public void onNewIntent(Activity act,Intent intent){}
    public void onStop(Activity act){}
    public void onRestart(Activity act){}
};
