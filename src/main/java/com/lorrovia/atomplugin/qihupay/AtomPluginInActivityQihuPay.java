/*
 * Connects the game's pay and exit requests to the Matrix game-center SDK. pay builds a
 * QihooPayInfo from the amount and the current listener's order details. It packs that into an
 * Intent aimed at ContainerActivity and hands it to Matrix.invokeActivity, which reports the
 * result to the AtomPluginQihuPayListener installed in onCreate. exit opens the SDK quit screen,
 * and mQuitCallback then calls GameInterface.exit and MtPay.exit unless the player chose button 0.
 * onCreate must run before pay, and the other lifecycle methods pass each Activity event to Matrix
 * after the base class handles it.
 */
package com.lorrovia.atomplugin.qihupay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.lorrovia.atomplugin.base.AtomPluginBaseInActivity;
import com.lorrovia.atomplugin.qihupay.helper.payment.QihooPayInfo;
import com.lorrovia.utils.atomapp.AtomAppUtil;
import com.mt.util.MtPay;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import org.json.JSONObject;

public class AtomPluginInActivityQihuPay extends AtomPluginBaseInActivity {
    private static String TAG = "InActivityQihuPay";

    public static final String GAME_NAME = "反恐特战队之卷土重来";
    public static final String USER_NAME = "反恐特特工";

    @Override
    public String getSdkID() {
        return SDKID_QihuPay;
    }

    //region Pay

    @Override
    public String pay(String payID, String backendID, int price, String productDesc, String productName) {
        Log.w(TAG, "SDK 计费中+" + payID + "/" + backendID + "/" + price + "/" + productName);

        // Called before doSdkPay, since getQihooPay reads productName, backendID and orderID from
        // getListener().
        saveListener(payID, backendID, price, productDesc, productName);
        // 1036：微信支付，1035：默认支付
        if (AtomAppUtil.isWeixinAvilible(AtomAppUtil.getPluginMgr().getU3DActivity())) {
            // Both branches request landscape and differ only in function code. The amount is the
            // price as a decimal string, so a price of 6 becomes "6".
            doSdkPay(true, price + "", 1036);
        } else {
            doSdkPay(true, price + "", 1035);
        }

        Log.w(TAG, "SDK 计费中-");
        // Returns a fixed status text at once; the real outcome arrives later through the
        // listener's onFinished.
        return "SDK 计费中";
    }

    /**
     * Combines the given amount with fixed game name, user name, user ID and an exchange rate of
     * "1". Product name, product ID and order ID come from getListener(), so a listener must
     * already be set when this runs.
     */
    private QihooPayInfo getQihooPay(String amount) {
        QihooPayInfo qihooPay = new QihooPayInfo();

        /* 充值金额，单位：元 */
        qihooPay.setMoneyAmount(amount);

        /* 充值金额与游戏币的兑换比例，如10，代表（1元 = 10游戏币），传空默认为1 */
        qihooPay.setExchangeRate("1");

        /* 游戏币的名称，如"元宝，金币" */
        qihooPay.setProductName(getListener().productName);

        /* 订单的产品ID，由厂商传入，不能为空 */
        qihooPay.setProductId(getListener().backendID);

        /* 支付结果通知地址 */
        qihooPay.setNotifyUri("http://mgame.360.cn/gamecp/status");

        /* 应用名称，如，QQ开心消消乐 */
        qihooPay.setAppName(GAME_NAME);

        /* 用户在厂商系统中的用户名，没有则置空 */
        qihooPay.setAppUserName(USER_NAME);

        /* 用户在厂商系统中的用户ID，没有则置空 */
        qihooPay.setAppUserId("1888");

        /* 厂商订单号（厂商订单号不能为空，最大长度32个字符） */
        qihooPay.setAppOrderId(getListener().orderID);
        return qihooPay;
    }

    /**
     * 创建QihooPayInfo实例
     *
     * @param amount 充值金额，单位:元
     * @return QihooPayInfo 实例
     */

    protected QihooPayInfo getQihooPayInfo(String amount) {
        // Subclasses can override this; here it hands the amount to getQihooPay unchanged.
        return getQihooPay(amount);
    }

    /**
     * @param landscape    是否横屏
     * @param qihooPayInfo 充值信息
     * @param functionCode 功能代号
     * @return Intent， 包含QihooPayInfo所有字段值
     */
    protected Intent getPayIntent(boolean landscape, QihooPayInfo qihooPayInfo, int functionCode) {
        // Copies each QihooPayInfo value into fixed Bundle keys, together with orientation and
        // function code. The Intent is built from the Unity activity returned by the plugin
        // manager, not from any activity argument.
        Bundle bundle = new Bundle();
        /* 是否横屏显示，true为横屏，false为竖屏 */
        bundle.putBoolean("screen_orientation", landscape);
        /* 充值金额，单位：元 */
        bundle.putString("amount", qihooPayInfo.getMoneyAmount());
        /* 游戏币的名称，如果"元宝" */
        bundle.putString("product_name", qihooPayInfo.getProductName());
        /* 订单的产品ID，由厂商传入，不能为空 */
        bundle.putString("product_id", qihooPayInfo.getProductId());
        /* 支付结果通知地址 */
        bundle.putString("notify_uri", qihooPayInfo.getNotifyUri());
        /* 应用名称，如QQ开心消消乐 */
        bundle.putString("app_name", qihooPayInfo.getAppName());
        /* 用户在厂商系统中的用户名,如果厂商系统没有用户名，可以填该用户在充值系统的用户名(充值账号)，不能为空 */
        bundle.putString("app_user_name", qihooPayInfo.getAppUserName());

        /* 用户在厂商系统中的用户ID,如果厂商系统没有用户id账号，可以填该用户在充值系统的用户id账号，不能为空 */
        bundle.putString("app_user_id", qihooPayInfo.getAppUserId());
        /* 自定义参数，会在支付完成后的支付结果通知中，原样通知给厂商的服务器 */
        bundle.putString("app_ext_1", qihooPayInfo.getAppExt1());
        /* 厂商订单号（厂商订单号不能为空，最大长度32个字符） */
        bundle.putString("app_order_id", qihooPayInfo.getAppOrderId());
        bundle.putString("app_ext_2", qihooPayInfo.getAppExt2());
        bundle.putInt("function_code", functionCode);

        Intent intent = new Intent(AtomAppUtil.getPluginMgr().getU3DActivity(), ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 充值接口<br>
     * <br>
     *
     * @param landscape    是否横屏，true为横屏，false为竖屏
     * @param amount       支付金额，单位:元
     * @param functionCode 支付方式的功能代号，如微信支付为 1036
     */
    protected void doSdkPay(boolean landscape, String amount, int functionCode) {
        // Builds the info, wraps it in an Intent, then launches it. The cast of getListener() to
        // IDispatcherCallback relies on onCreate having set an AtomPluginQihuPayListener, which
        // implements that interface.
        QihooPayInfo qihooPayInfo = getQihooPayInfo(amount);
        Intent intent = getPayIntent(landscape, qihooPayInfo, functionCode);
        // ui_background_pictrue is sent as an empty string here, as doSdkQuit also does in its
        // Bundle.
        intent.putExtra("ui_background_pictrue", "");
        //监听器需要实现IDispatcherCallback接口
        Matrix.invokeActivity(AtomAppUtil.getPluginMgr().getU3DActivity(), intent,
                (IDispatcherCallback) getListener());
    }

    /**
     * 切换支付方式<br>
     * <br>
     *
     * @param landscape    是否横屏，true为横屏，false为竖屏
     * @param functionCode 支付方式的功能代号
     */
    protected void doSdkSwitchPayType(boolean landscape, int functionCode) {
        // 切换支付方式，无返回结果
        Intent intent = getSwitchPayTypeIntent(landscape, functionCode);
        Matrix.invokeActivity(AtomAppUtil.getPluginMgr().getU3DActivity(), intent, null);
    }

    /**
     * 切换支付方式 的intent<br>
     *
     * @param landscape    是否横屏显示，true为横屏，false为竖屏
     * @param functionCode 支付方式的功能代号
     * @return Intent
     */
    private Intent getSwitchPayTypeIntent(boolean landscape, int functionCode) {
        // Carries only function code and orientation, unlike getPayIntent, which also carries
        // every pay field.
        Bundle bundle = new Bundle();
        bundle.putInt("function_code", functionCode);
        /* 是否横屏显示，true为横屏，false为竖屏 */
        bundle.putBoolean("screen_orientation", landscape);
        Intent intent = new Intent(AtomAppUtil.getPluginMgr().getU3DActivity(), ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    //endregion

    //region Quit

    @Override
    public boolean getSupport3rdPay() {
        // Capability answers given to the base class: third-party pay is supported and the
        // 10-penny option is not.
        return true;
    }

    @Override
    public boolean getSupport10Penny() {
        return false;
    }

    @Override
    public int getExitType() {
        return 1;
    }

    @Override
    public boolean isPreferExit() {
        return true;
    }

    @Override
    public void exit() {
        // Always opens the quit screen in landscape; the game shuts down only from mQuitCallback.
        doSdkQuit(true);
    }

    /**
     * 游戏结束调用该方法退出游戏<br>
     * <br>
     */

    protected void doSdkQuit(boolean landscape) {
        Bundle bundle = new Bundle();
        /* 是否横屏显示，true则为横屏，false为竖屏 */
        bundle.putBoolean("screen_orientation", landscape);
        /* 功能代码：退出 */
        bundle.putInt("function_code", 2050);
        bundle.putString("ui_background_pictrue", "");
        Intent intent = new Intent(AtomAppUtil.getPluginMgr().getU3DActivity(), ContainerActivity.class);
        intent.putExtras(bundle);
        //监听器也需要实现IDispatcherCallback接口
        Matrix.invokeActivity(AtomAppUtil.getPluginMgr().getU3DActivity(), intent, mQuitCallback);

    }

    /**
     * SDK退出回调接口<br>
     */
    private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            try {
                JSONObject jsonRes = new JSONObject(data);
                // A missing which becomes -1 and falls to the default branch, so only an explicit
                // 0 keeps the game running. For example, {"which":1} and {} both call
                // GameInterface.exit and then MtPay.exit on the Unity activity.
                int which = jsonRes.optInt("which", -1);
                String labelString = jsonRes.optString("label");
                Log.d(TAG, "按钮标识：" + which + "，按钮描述:" + labelString);
                switch (which) {
                    case 0:     //当返回退出按钮之外的任意按钮时（含为关闭退出界面）
                        break;
                    default:
                        GameInterface.exit(AtomAppUtil.getPluginMgr().getU3DActivity());
                        MtPay.exit(AtomAppUtil.getPluginMgr().getU3DActivity());
                        break;
                }
            } catch (Exception e) {
                // Null or malformed data is caught here and only logged, so the game does not
                // exit.
                e.printStackTrace();
            }
        }

    };
    //endregion

    //region PluginInfo

    protected CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {

        @Override
        public void execute(Context context, int functionCode, String resultJson) {

            // Registered through Matrix.init in onCreate; each SDK callback is only logged with
            // its function code and JSON, and nothing else happens.
            Log.w(TAG, "SDK 回调 " + functionCode + resultJson);
        }
    };
    //endregion

    //region Life

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

        Log.w(TAG, "SDK onCreate 初始化+");

        // doSdkPay and getQihooPay later read this object through getListener().
        setListener(new AtomPluginQihuPayListener());
        // Initialised with the Unity activity from the plugin manager, while the lifecycle
        // forwards below pass the activity argument.
        Matrix.init(AtomAppUtil.getPluginMgr().getU3DActivity(), mSDKCallback);

        Log.w(TAG, "SDK onCreate 初始化-");
    }

    @Override
    public void onDestroy(Activity activity) {
        // Each lifecycle override runs the base class first and then forwards the same event to
        // Matrix; here that forward is Matrix.destroy.
        super.onDestroy(activity);
        Matrix.destroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);

        Matrix.onStart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Matrix.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Matrix.onResume(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        Matrix.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        Matrix.onNewIntent(activity, intent);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        Matrix.onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);

        Matrix.onRestart(activity);
    }
    //endregion
}
