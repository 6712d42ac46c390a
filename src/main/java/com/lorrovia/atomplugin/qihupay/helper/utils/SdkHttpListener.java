/*
 * Callback pair for an HTTP request: onResponse receives the result string, and onCancelled
 * reports cancellation.
 */
package com.lorrovia.atomplugin.qihupay.helper.utils;

public interface SdkHttpListener {
    void onCancelled();

    void onResponse(String result);
}
