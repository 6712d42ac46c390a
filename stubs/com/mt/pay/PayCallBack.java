package com.mt.pay;

/**
 * Stand-in for the Mars SMS billing SDK's result callback.
 */
public interface PayCallBack {
    void onSuccess(String s);

    void onFail(String s);

    void onCancel(String s);
}
