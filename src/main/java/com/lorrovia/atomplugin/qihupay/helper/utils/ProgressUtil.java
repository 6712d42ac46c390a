/*
 * Shows, updates and closes ProgressDialog instances. Each show variant builds a non-cancelable
 * dialog, shows it and returns it, or returns null if any step throws. setText and dismiss accept
 * that null and do nothing, so callers can pass the result straight through.
 */
package com.lorrovia.atomplugin.qihupay.helper.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 实现 ProgressDialog 的一些简单操作
 */
public class ProgressUtil {

    /**
     * 显示等待对话框
     */
    @SuppressWarnings("deprecation")
    public static ProgressDialog show(Context ctx, String title, String message) {
        ProgressDialog pd = null;
        try {
            pd = new ProgressDialog(ctx);
            pd.setTitle(title);
            pd.setMessage(message);
            pd.setCancelable(false);
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
            pd = null;
        }
        return pd;
    }

    /**
     * 显示等待对话框
     */
    @SuppressWarnings("deprecation")
    public static ProgressDialog show(Context ctx, int title, int message) {
        ProgressDialog pd = null;
        try {
            pd = new ProgressDialog(ctx);
            // In the int overloads, title and message are resource IDs, and the message text is
            // resolved through ctx.getText.
            pd.setTitle(title);
            pd.setMessage(ctx.getText(message));
            pd.setCancelable(false);
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
            pd = null;
        }
        return pd;
    }

    /**
     * 设置等待对话框的信息
     */
    public static void setText(final ProgressDialog pd, String title, String message) {
        if (pd == null) {
            return;
        }

        // A null title or message leaves the current text unchanged, so either can be updated
        // alone.
        if (title != null) {
            pd.setTitle(title);
        }
        if (message != null) {
            pd.setMessage(message);
        }
    }

    /**
     * 关闭等待进度对话框
     */
    public static void dismiss(ProgressDialog pd) {
        // Returns early if there is no dialog, it is not showing, or it has no window, and any
        // exception from dismiss is only logged. Calling this twice is therefore harmless.
        if (pd == null || !pd.isShowing()) {
            return;
        }
        if (pd.getWindow() == null) {
            return;
        }

        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示等待对话框
     */
    @SuppressWarnings("deprecation")
    public static ProgressDialog show(Context ctx, int title, int message,
                                      DialogInterface.OnCancelListener cl) {
        ProgressDialog pd = null;
        try {
            pd = new ProgressDialog(ctx);
            pd.setTitle(title);
            pd.setMessage(ctx.getText(message));
            pd.setCancelable(false);
            // The cancel listener is attached exactly as given, so it may be null.
            pd.setOnCancelListener(cl);
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
            pd = null;
        }
        return pd;
    }

    /**
     * 设置等待对话框的信息
     */
    public static void setText(final ProgressDialog pd, String title, String message,
                               DialogInterface.OnCancelListener cl) {
        if (pd == null) {
            return;
        }

        // As with title and message, a null listener keeps the one already set.
        if (cl != null) {
            pd.setOnCancelListener(cl);
        }
        if (title != null) {
            pd.setTitle(title);
        }
        if (message != null) {
            pd.setMessage(message);
        }
    }
}
