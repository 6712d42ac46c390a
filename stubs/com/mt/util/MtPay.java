package com.mt.util;

import android.app.Activity;

import com.mt.pay.PayCallBack;

/**
 * Stand-in for the Mars SMS billing SDK (a billing service, not rebuilt): every charge is
 * answered unpaid, and exit only finishes the activity.
 */
public class MtPay {
    public static void pay(Activity act, String payID, PayCallBack callBack) {
        callBack.onFail("unpaid: " + payID);
    }

    public static void exit(Activity act) {
        act.finish();
    }
}
