package com.lorrovia.atomplugin.base;

/**
 * Holds the current charge, stored by AtomPluginBaseInActivity.saveListener.
 */
public class AtomPluginListenerBase {
    public AtomPluginBaseInActivity sender = null;
    public String payID;//实际计费ID
    public String backendID;//后台价格点ID
    public String orderID;
    public int price;
    public String productDesc;
    public String productName;
}
