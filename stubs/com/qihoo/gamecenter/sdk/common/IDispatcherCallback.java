package com.qihoo.gamecenter.sdk.common;

/**
 * Stand-in for the 360 SDK's callback of a screen's result, given as JSON.
 */
public interface IDispatcherCallback {
    void onFinished(String data);
}
