/*
 * Charges through MtPay on the Unity activity held by the plugin manager, with results going to
 * the listener that onCreate installs. pay records the charge in that listener before handing it
 * to MtPay, so the callbacks can report the right payID and orderID. onCreate must therefore run
 * before any pay.
 */
package com.lorrovia.atomplugin.marspay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lorrovia.atomplugin.base.AtomPluginBaseInActivity;
import com.lorrovia.utils.atomapp.AtomAppUtil;
import com.mt.pay.PayCallBack;
import com.mt.util.MtPay;

/**
 * Mars SMS plugin: takes the charge first; on a fail its listener asks for a third-party back-up.
 */
public class AtomPluginInActivityMarsPay extends AtomPluginBaseInActivity {
    private static String TAG = "InActivityMarsPay";

    public String getSdkID() {return SDKID_MarsPay;};

    public String pay(String id, String bid, int price, String desc, String n) {
        Log.w(TAG,"SDK 计费中+"+id+"/"+bid+"/"+price+"/"+n);
        saveListener(id,bid,price,desc,n);//保存到Listener
        // The listener is passed as the SDK callback and may be answered before pay returns, which
        // is why saveListener runs first. The cast assumes the listener set in onCreate implements
        // PayCallBack.
        MtPay.pay(AtomAppUtil.getPluginMgr().getU3DActivity(), id, (PayCallBack) getListener());
        Log.w(TAG,"SDK 计费中-");
        return "SDK 计费中";
    }

    public int getExitType() {
        return 0;//0:SDK ; 1:3rd ; 2:Old ; -1:Not
    }

    public void exit() {
        MtPay.exit(AtomAppUtil.getPluginMgr().getU3DActivity());
    }

    public void onCreate(Activity act, Bundle savedInstanceState){
        Log.w(TAG,"SDK onCreate 初始化+");
        this.setListener(new AtomPluginMarsPayListener());
        Log.w(TAG,"SDK onCreate 初始化-");
    }
};
