/*
 * Defines the string IDs "0" to "17" that name each payment SDK a plugin can wrap, and makes every
 * plugin report its own ID through getSdkID. The Coolpad and Leshi plugins below return "17" and
 * "16".
 */
package com.lorrovia.atomplugin.base;

public abstract class AtomPluginBase {
    /**
     * IDs are decimal strings rather than ints, so compare them with equals; "0" stands for no
     * payment SDK.
     */
    public static final String SDKID_NoPay = "0";

    public static final String SDKID_MarsPay = "1";
    public static final String SDKID_EGamePfPay = "2";
    public static final String SDKID_WoPfPay = "3";
    public static final String SDKID_MiguPfPay = "4";
    public static final String SDKID_MMPfPay = "5";

    public static final String SDKID_MeizuPay = "6";
    public static final String SDKID_BaiduPay = "7";
    public static final String SDKID_VivoPay = "8";
    public static final String SDKID_OppoPay = "9";
    public static final String SDKID_HuaweiPay = "10";
    public static final String SDKID_JinliPay = "11";
    public static final String SDKID_MiPay = "12";
    public static final String SDKID_UCPay = "13";
    public static final String SDKID_MeituPay = "14";
    public static final String SDKID_QihuPay = "15";
    public static final String SDKID_LeshiPay = "16";
    public static final String SDKID_CoolpadPay = "17";

    private static String TAG = "AtomPluginBase";

    /**
     * Each concrete plugin returns one of the SDKID_ constants above.
     */
    public abstract String getSdkID();
}
