/*
 * Receives the SDK payment result and reports it to Unity by sending ChangeStatePay to the
 * AtomAppUtil object. The message joins payID, a state code, the constant 1 and orderID with
 * colons. error_code 0 gives state 0 and -1 gives 2; any other code, or a parse failure, gives 1.
 */
package com.lorrovia.atomplugin.qihupay;

import android.util.Log;

import com.lorrovia.atomplugin.base.AtomPluginListenerBase;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class AtomPluginQihuPayListener extends AtomPluginListenerBase implements IDispatcherCallback {

    private static String TAG = "QihuPayListener";

    @Override
    public void onFinished(String data) {
        Log.w(TAG, "支付 data=" + data);

        // Null or empty data sends nothing to Unity.
        if (data == null || data.isEmpty()) {
            return;
        }

        int errorCode;
        try {
            JSONObject json = new JSONObject(data);
            // optInt returns 0 when error_code is absent, so {} reports state 0. For example,
            // {"error_code":-1} with payID p1 and orderID o9 sends "p1:2:1:o9".
            errorCode = json.optInt("error_code");
            if (0 == errorCode) {
                UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":0:1:" + orderID);
            } else if (-2 == errorCode) {
                UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":1:1:" + orderID);
            } else if (-1 == errorCode) {
                UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":2:1:" + orderID);
            } else if (1 == errorCode) {
                UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":1:1:" + orderID);
            } else {
                UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":1:1:" + orderID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UnityPlayer.UnitySendMessage("AtomAppUtil", "ChangeStatePay", payID + ":1:1:" + orderID);
        }
    }
}
