/*
 * Base for payment plugins that run beside a game Activity. It holds a listener that records the
 * current purchase, lets one plugin replay another plugin's purchase through its own pay method,
 * and declares capability flags and lifecycle hooks that default to doing nothing. A subclass must
 * install a listener, as the Coolpad and Leshi plugins do in onCreate, before pay runs, because
 * saveListener and the cross-plugin pay both read it.
 */
package com.lorrovia.atomplugin.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Random;

public abstract class AtomPluginBaseInActivity extends AtomPluginBase {
    /**
     * Stays null until setListener is called; while it is null, saveListener only logs.
     */
    private AtomPluginListenerBase mListenerBase = null;
    private static String TAG = "PluginBaseInActivity";

    public AtomPluginBaseInActivity() {
        super();
    }

    public void setListener(AtomPluginListenerBase _listener) {
        mListenerBase = _listener;
    }

    public AtomPluginListenerBase getListener() {
        return mListenerBase;
    }

    public abstract String pay(String id, String bid, int price, String desc, String n);//实际计费ID/后台价格点ID/价格/描述/名字
    /**
     * Passes the other plugin's payment ID, price, description and name through unchanged, and
     * sends only the backend ID through getBackendIDByOther so that a subclass can map it. If sdk
     * has no listener yet, this throws NullPointerException.
     */
    public String pay(AtomPluginBaseInActivity sdk) {
        String bid = getBackendIDByOther(sdk);//后台价格点不同
        //别人SDK是什么参数给我的，我就是什么参数！
        AtomPluginListenerBase l = sdk.getListener();
        return pay(l.payID, bid, l.price, l.productDesc, l.productName);
    }

    // 把本次计费信息存进当前的Listener
    public void saveListener(String id, String bid, int price, String desc, String n) {
        AtomPluginListenerBase l = getListener();
        if(null == l) {
            Log.d(TAG, "未初始化支付Listener错误！");
        } else {
            // Keeps a reference to the plugin that started this purchase next to its data.
            l.sender = this;
            l.payID = id;
            l.backendID = bid;
            // The random part, 0 to 999, is appended without padding, so a timestamp of 123456
            // with a random 42 gives "12345642".
            l.orderID = "" + System.currentTimeMillis() + (new Random().nextInt(1000));//时间戳+随机数
            l.price = price;
            l.productDesc = desc;
            l.productName = n;
        }
    }
    /**
     * By default the other plugin's backend ID is reused as is; override this when the backend
     * price points differ.
     */
    public String getBackendIDByOther(AtomPluginBaseInActivity sdk) { //后台价格点不同
        return sdk.getListener().backendID;
    }

    //SDK能力情况
    public boolean getSupport3rdPay() {return false;} //支持第三方计费
    public boolean getIsChannelSP() {return false;} //是运营商渠道
    public boolean getSupportAbout() {return false;} //关于
    public boolean getSupport10Penny() {return true;} //可以上10分

    public boolean getSupportMoreGame() {return false;} //是否支持运营商“更多精彩”
    public void moreGame() {}

    //生命周期
    public abstract int getExitType();//0:SDK ; 1:3rd ; 2:Old ; -1:Not
    public boolean isPreferExit() {return false;} //第三方退出顺位优先

    public void onStart(Activity act){}
    public void onCreate(Activity act, Bundle savedInstanceState){}

    //真正的退出可能走第三方退出
    public abstract void exit();

    public void onDestroy(Activity act){}
    public void onPause(Activity act){}
    public void onResume(Activity act){}
    public void onActivityResult(Activity act,int requestCode, int resultCode, Intent data) {}
    public void onNewIntent(Activity act,Intent intent){}
    public void onStop(Activity act){}
    public void onRestart(Activity act){}
}
