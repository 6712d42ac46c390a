/*
 * Drives the pay plugins end to end under Robolectric. setup() takes AtomUnityActivity through
 * create, start and resume, and the manifest's AtomApplication starts the InApp plugins first, so
 * each test begins with every plugin initialised. Results are read back from ShadowLog, where
 * Matrix logs its calls and UnityPlayer logs each message as obj.method(msg), and from the shadow
 * activity's queue of started intents. Unity messages take the form
 * AtomAppUtil.ChangeStatePay(payID:state:route:orderID). The cases below pin state 0 on success, 1
 * on fail and 2 on cancel, with route 0 for Mars and 1 for Qihu.
 */
package com.lorrovia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.lorrovia.atomplugin.base.AtomPluginBaseInActivity;
import com.lorrovia.atomplugin.base.AtomPluginListenerBase;
import com.lorrovia.atomplugin.coolpadpay.AtomPluginCoolpadPayListener;
import com.lorrovia.atomplugin.leshipay.AtomPluginInActivityLeshiPay;
import com.lorrovia.atomplugin.leshipay.AtomPluginLeshiPayListener;
import com.lorrovia.atomplugin.marspay.AtomPluginMarsPayListener;
import com.lorrovia.atomplugin.qihupay.AtomPluginQihuPayListener;
import com.lorrovia.atomplugin.qihupay.helper.utils.ProgressUtil;
import com.lorrovia.utils.atomapp.AtomAppUtil;
import com.lorrovia.utils.atomapp.AtomApplication;
import com.lorrovia.utils.atomapp.AtomPluginMgr;
import com.lorrovia.utils.atomapp.AtomUnityActivity;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PayPluginJobsTest {
    private ActivityController<AtomUnityActivity> controller;
    private AtomUnityActivity activity;
    private AtomPluginMgr mgr;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AtomUnityActivity.class).setup();
        activity = controller.get();
        mgr = AtomAppUtil.getPluginMgr();
    }

    /**
     * Messages come back in logging order, so the last element is the newest.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static String lastUnityMessage() {
        List<String> sent = logs("UnityPlayer");
        // Null when nothing was sent to Unity yet.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    private Intent nextScreen() {
        // getNextStartedActivity consumes the intent, so each call sees the next start. The
        // assertion fails the test unless the Qihu screen was opened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startHandsApplicationAndActivityToPlugins() {
        // Proves the manifest's Application ran, which is how the InApp plugins got onAppCreate.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AtomApplication);
        assertTrue(logs("InAppQihuPay").contains("SDK onAppCreate 初始化+"));
        assertTrue(logs("InAppCoolpadPay").contains("SDK onAppCreate 初始化+"));
        assertSame(activity, mgr.getU3DActivity());
        // Ids "1", "15", "16" and "17" name the Mars, Qihu, Leshi and Coolpad plugins, each given
        // its own listener in onCreate.
        assertTrue(mgr.getPlugin("1").getListener() instanceof AtomPluginMarsPayListener);
        assertTrue(mgr.getPlugin("15").getListener() instanceof AtomPluginQihuPayListener);
        assertTrue(mgr.getPlugin("16").getListener() instanceof AtomPluginLeshiPayListener);
        assertTrue(mgr.getPlugin("17").getListener() instanceof AtomPluginCoolpadPayListener);
        assertTrue(logs("Matrix").contains("init"));
    }

    @Test
    public void lifecycleReachesQihuMatrix() {
        // Each event below must reach Matrix through the Qihu plugin. containsAll ignores order
        // and repeats.
        controller.newIntent(new Intent("again"));
        Intent screen = new Intent(activity, ContainerActivity.class);
        activity.startActivityForResult(screen, 1);
        shadowOf(activity).receiveResult(screen, 0, null);
        controller.pause().stop().restart().start().resume().destroy();
        assertTrue(logs("Matrix").containsAll(List.of("onStart", "onResume", "onNewIntent",
                "onActivityResult", "onPause", "onStop", "onRestart", "destroy")));
    }

    @Test
    public void failedSmsPayIsRepeatedThroughQihu() {
        // Trace: Mars saves the charge, and MtPay.pay answers onFail at once. The Mars listener
        // then asks for a back-up, and Qihu pays with the recorded charge. Matrix opens the screen
        // and answers error_code -1.
        assertEquals("SDK 计费中", mgr.pay("p1", "b1", 600, "desc", "gold"));
        Bundle extras = nextScreen().getExtras();
        assertEquals(1035, extras.getInt("function_code"));
        assertEquals("600", extras.getString("amount"));
        assertEquals("b1", extras.getString("product_id"));
        assertEquals("gold", extras.getString("product_name"));
        AtomPluginListenerBase qihu = mgr.getPlugin("15").getListener();
        assertEquals("desc", qihu.productDesc);
        // Qihu makes its own order id, read back from its listener, and -1 maps to state 2.
        assertEquals("AtomAppUtil.ChangeStatePay(p1:2:1:" + qihu.orderID + ")", lastUnityMessage());
        // Exactly one message: once the back-up is taken, the Mars fail sends nothing to Unity.
        assertEquals(1, logs("UnityPlayer").size());
    }

    @Test
    public void marsListenerReportsSmsRoute() {
        AtomPluginMarsPayListener l = (AtomPluginMarsPayListener) mgr.getPlugin("1").getListener();
        l.payID = "p2";
        l.orderID = "o2";
        l.onSuccess("");
        assertEquals("AtomAppUtil.ChangeStatePay(p2:0:0:o2)", lastUnityMessage());
        l.onCancel("");
        assertEquals("AtomAppUtil.ChangeStatePay(p2:2:0:o2)", lastUnityMessage());
        // No charge went through mgr.pay here, so there is no pending charge to hand on.
        assertFalse(mgr.tryBackUpPay());
        l.onFail("");
        // Without a back-up, the fail is reported on the Mars route and no screen opens.
        assertEquals("AtomAppUtil.ChangeStatePay(p2:1:0:o2)", lastUnityMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void qihuPayOpensPayScreenAndReportsResult() {
        AtomPluginBaseInActivity qihu = mgr.getPlugin("15");
        // Calling the plugin directly bypasses the manager, yet still opens the pay screen with
        // function_code 1035. Its order id is passed as app_order_id.
        assertEquals("SDK 计费中", qihu.pay("p3", "b3", 6, "d", "n"));
        Bundle extras = nextScreen().getExtras();
        assertEquals(1035, extras.getInt("function_code"));
        assertEquals(qihu.getListener().orderID, extras.getString("app_order_id"));
        assertEquals("AtomAppUtil.ChangeStatePay(p3:2:1:" + qihu.getListener().orderID + ")", lastUnityMessage());
    }

    @Test
    public void weixinInstalledChoosesWeixinPay() {
        // Robolectric's package manager starts without com.tencent.mm; once it is installed, the
        // same pay uses function_code 1036.
        assertFalse(AtomAppUtil.isWeixinAvilible(activity));
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        assertTrue(AtomAppUtil.isWeixinAvilible(activity));
        mgr.getPlugin("15").pay("p4", "b4", 6, "d", "n");
        assertEquals(1036, nextScreen().getIntExtra("function_code", 0));
    }

    @Test
    public void qihuListenerMapsErrorCodes() {
        AtomPluginQihuPayListener l = new AtomPluginQihuPayListener();
        l.payID = "p";
        l.orderID = "o";
        // Pins the mapping: error_code 0 gives 0, -1 gives 2, and -2, 1, 9 and non-JSON text all
        // give 1.
        String[][] cases = {{"{\"error_code\":0}", "p:0:1:o"}, {"{\"error_code\":-2}", "p:1:1:o"},
                {"{\"error_code\":-1}", "p:2:1:o"}, {"{\"error_code\":1}", "p:1:1:o"},
                {"{\"error_code\":9}", "p:1:1:o"}, {"not json", "p:1:1:o"}};
        for (String[] c : cases) {
            l.onFinished(c[0]);
            assertEquals(c[0], "AtomAppUtil.ChangeStatePay(" + c[1] + ")", lastUnityMessage());
        }
        int sent = logs("UnityPlayer").size();
        // Empty and null results send nothing, so the message count stays the same.
        l.onFinished("");
        l.onFinished(null);
        assertEquals(sent, logs("UnityPlayer").size());
    }

    @Test
    public void leshiAndCoolpadRecordCharge() {
        // Leshi and Coolpad both record backendID, price and sender in their listener.
        for (String id : new String[] {"16", "17"}) {
            AtomPluginBaseInActivity sdk = mgr.getPlugin(id);
            assertEquals("SDK 计费中", sdk.pay("p5", "b5", 8, "d5", "n5"));
            assertEquals("b5", sdk.getListener().backendID);
            assertEquals(8, sdk.getListener().price);
            assertSame(sdk, sdk.getListener().sender);
        }
        // Without onCreate there is no listener, yet pay still returns the same text and records
        // nothing.
        AtomPluginInActivityLeshiPay early = new AtomPluginInActivityLeshiPay();
        assertEquals("SDK 计费中", early.pay("p6", "b6", 8, "d6", "n6"));
        assertNull(early.getListener());
    }

    @Test
    public void exitTakesQihuQuitScreen() {
        // Qihu's quit screen, code 2050, opens, and the activity is expected to be finishing
        // afterwards.
        mgr.exit();
        assertEquals(2050, nextScreen().getIntExtra("function_code", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void capabilitiesByStringSdkId() {
        AtomPluginBaseInActivity mars = mgr.getPlugin("1");
        assertFalse(mars.getSupport3rdPay());
        assertTrue(mars.getSupport10Penny());
        assertTrue(mgr.getPlugin("15").getSupport3rdPay());
        assertFalse(mgr.getPlugin("17").getSupport10Penny());
        // An id absent from the plugin list gives null rather than an error.
        assertNull(mgr.getPlugin("99"));
    }

    @Test
    public void progressDialogShowsChangesAndDismisses() {
        ProgressDialog pd = ProgressUtil.show(activity, "t", "m");
        assertTrue(pd.isShowing());
        // A null message is accepted; only the title is checked.
        ProgressUtil.setText(pd, "t2", null);
        assertEquals("t2", shadowOf(pd).getTitle());
        ProgressUtil.dismiss(pd);
        assertFalse(pd.isShowing());
        ProgressDialog byId = ProgressUtil.show(activity, android.R.string.ok, android.R.string.cancel, d -> {});
        assertTrue(byId.isShowing());
        // A null context returns null instead of showing a dialog.
        assertNull(ProgressUtil.show(null, "t", "m"));
    }
}
