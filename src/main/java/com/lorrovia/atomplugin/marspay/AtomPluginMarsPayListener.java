/*
 * Sends the Mars payment SDK's result to Unity as "payID:status:0:orderID" through the
 * ChangeStatePay method on the AtomAppUtil object. The status is 0 for success, 1 for failure and
 * 2 for cancel, and the IDs come from the fields that saveListener filled.
 */
package com.lorrovia.atomplugin.marspay;

import android.util.Log;

import com.lorrovia.atomplugin.base.AtomPluginListenerBase;
import com.lorrovia.utils.atomapp.AtomAppUtil;
import com.mt.pay.PayCallBack;
import com.unity3d.player.UnityPlayer;

public class AtomPluginMarsPayListener  extends AtomPluginListenerBase implements PayCallBack {
    private static String TAG = "MarsPayListener";

    public void onSuccess(String s) {
        Log.w(TAG, "计费成功" + s);
        UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":0:0:" + orderID);
    }

    public void onFail(String s) {
        //在Fail的时候，尝试走第三方接口
        Log.w(TAG, "计费失败" + s);

        // A backup payment is tried first. Unity hears of the failure only when tryBackUpPay
        // returns false.
        if(AtomAppUtil.getPluginMgr().tryBackUpPay()){
            Log.w(TAG, "短代计费失败后，调用第三方计费SDK完成！");
        } else {
            UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":1:0:" + orderID);
        }
    }

    public void onCancel(String s) {
        Log.w(TAG,"计费取消"+ s);
        UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":2:0:" + orderID);
    }
}
