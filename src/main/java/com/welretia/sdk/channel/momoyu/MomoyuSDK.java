/*
 * Bridges Welretia's user, pay and ad calls to the VGame channel SDK through one shared instance.
 * MomoyuUser's constructor triggers initSDK, which reads the channel params, starts VGame core (or
 * skips that step when a stored flag is set) and then runs initData to register the anti-addiction
 * handler, report the channel as ready and preload both ad types. login derives the user from the
 * device ID. pay creates a Welretia order first and then starts the channel's no-account payment.
 * showAd and showBanner delegate to the VGame ad service and send analytics events that carry
 * eventMap.
 */
package com.welretia.sdk.channel.momoyu;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.INewOrderListener;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.PayResult;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.UserInfo;
import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.welretia.sdk.server.json.NewOrderData;
import com.welretia.sdk.utils.GUtils;
import com.welretia.sdk.utils.SharedPreferencesUtil;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.pay.callback.LGPayCallback;
import com.ss.union.game.sdk.v.ad.VGameAd;
import com.ss.union.game.sdk.v.ad.bean.BannerAdResult;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.ss.union.game.sdk.v.ad.callback.IBannerListener;
import com.ss.union.game.sdk.v.core.VGameCore;
import com.ss.union.game.sdk.v.pay.VGamePay;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton bridge between the Welretia layer and the VGame channel SDK. initSDK must run first,
 * because the other methods use activity and eventMap.
 */
public class MomoyuSDK {

    private final LogUtil logUtil = LogUtil.of("MomoyuSDK");

    /**
     * Holder defers creating the single instance until getInstance first touches it, and JVM class
     * initialization makes that construction happen once.
     */
    private static class Holder {
        private static final MomoyuSDK momoyuSDK = new MomoyuSDK();
    }

    /**
     * Stored by initSDK and used by later calls for preferences, toasts, the device ID and the UI
     * thread, so those calls need initSDK to have run first.
     */
    private Activity activity;
    /**
     * Created in initSDK after init(), and passed as attributes with every ad analytics event.
     */
    private Map<String, Object> eventMap;
    /**
     * Notify address handed to the pay service with each order.
     */
    private String Momoyu_URL;
    /**
     * Ad type for interstitials: 4 until getParams replaces it with Momoyu_AD_INTERSTITIAL_TYPE.
     * Rewarded videos use type 0.
     */
    private int interstitialType = 4;

    private MomoyuSDK() {
    }

    public static MomoyuSDK getInstance() {
        return Holder.momoyuSDK;
    }

    /**
     * Params are read before init so that interstitialType is already set when initData preloads
     * it, which can happen synchronously on the skip path.
     */
    public void initSDK(Activity context, SDKParams sdkParams) {
        this.activity = context;
        getParams(sdkParams);
        // 调用一次初始化
        init();
        eventMap = new HashMap<>();
        eventMap.put("广告渠道", "Momoyu");
    }

    private void getParams(SDKParams params) {
        Momoyu_URL = params.getString("Momoyu_URL");
        interstitialType = params.getInt("Momoyu_AD_INTERSTITIAL_TYPE");
    }

    private void init() {
        logUtil.d("init()");
        // The stored sdk_is_init flag picks the path: false or unset calls VGameCore.init and
        // continues in its success callback, while true skips init, clears the flag and calls
        // initData directly.
        boolean isInit = SharedPreferencesUtil.getBoolean(activity, "sdk_is_init", false);
        if (!isInit){
            VGameCore.init(activity, new LGSdkInitCallback() {
                @Override
                public void onInitSuccess(String s, String s1, String s2, String s3) {
                    logUtil.d("momoyu sdk init onInitSuccess");
                    SharedPreferencesUtil.setBoolean(activity, "sdk_is_init", false);
                    initData();
                }

                @Override
                public void onInitFailed(int code, String msg) {
                    logUtil.e("momoyu sdk init onInitFailed code:" + code + " msg:" + msg);
                    // Codes -3, -2 and -1 each show their own toast; 0 and any other code are only
                    // logged.
                    switch (code) {
                        case -3:
                            Toast.makeText(activity, "已经初始化成功，请勿重复调用", Toast.LENGTH_LONG).show();
                            break;
                        case -2:
                            Toast.makeText(activity, "正在初始化过程中，请稍后再试", Toast.LENGTH_LONG).show();
                            break;
                        case -1:
                            Toast.makeText(activity, "当前无网络，请检测联网状态", Toast.LENGTH_LONG).show();
                            break;
                        case 0:
                            break;
                    }
                }
            });
        }else {
            SharedPreferencesUtil.setBoolean(activity, "sdk_is_init", false);
            initData();
        }
    }

    private void initData() {
        // Any anti-addiction trigger from the channel ends the whole process through exit().
        VGameCore.getRealNameManager().setAntiAddictionGlobalCallback((LGAntiAddictionGlobalResult result) -> {
            String msg = "onTriggerAntiAddiction()：exit: " + result.autoPopup+ " | errno : " + result.getErrNo()+ " | errorMsg: " + result.getErrMsg();
            logUtil.d(msg);
            exit();
        });
        // Welretia is told the channel is ready, then both the interstitial and the rewarded (type
        // 0) ads are preloaded for the first showAd.
        WelretiaSDK.getInstance().onChannelInitialized();
        VGameAd.getAdService().preLoadAd(interstitialType);
        VGameAd.getAdService().preLoadAd(0);
    }

    public void login() {
        logUtil.d("login()");
        // The device ID with its hyphens removed becomes the user id; the other UserInfo fields
        // are left empty.
        String deviceId = GUtils.getDeviceID(activity).replace("-", "");
        UserInfo userInfo = new UserInfo(deviceId, "", "");
        WelretiaSDK.getInstance().onChannelLogin(userInfo);
    }

    private void realNameAuth() {
        VGameCore.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean b, boolean b1) {

            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    public void exit() {
        System.exit(0);
    }

    public void pay(final PayParams payParams) {
        logUtil.d("pay");
        // The network check is posted to the UI thread and only shows a toast, so the order
        // request below starts without waiting for it.
        activity.runOnUiThread(() -> {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo == null || !netWorkInfo.isAvailable()) {
                logUtil.d("当前网络不可用");
                Toast.makeText(activity, "当前网络不可用", Toast.LENGTH_LONG).show();
            }
        });
        // The amount is computed before the order request so that the callback can capture it as a
        // final local.
        final long amount = getAmount(payParams.getPrice());
        // Welretia creates the order first. The channel payment starts only on success, and a
        // failure message goes straight to onPayFailed.
        WelretiaSDK.getInstance().newOrder(payParams, new INewOrderListener() {
            @Override
            public void onFailure(String str) {
                WelretiaSDK.getInstance().onPayFailed(str);
            }

            @Override
            public void onSuccess(NewOrderData newOrderData) {
                String orderId = newOrderData.getCpOrderId();
                String productName = payParams.getProductName();
                String notifyUrl = Momoyu_URL;
                String productId = newOrderData.getProductId();
                String cpOrderId = newOrderData.getCpOrderId();
                String deviceId = GUtils.getDeviceID(activity).replace("-", "");
                // The payer is the cleaned device ID, the Welretia cp order id is used as both the
                // order id and the cp order id, and Momoyu_URL is the notify address.
                VGamePay.getPayNoAccountService().tryPayNoAccount(deviceId, orderId, productName, amount, notifyUrl, productId, null, 0L, 0, cpOrderId, new LGPayCallback() {
                    @Override
                    public void onPayResult(int result, String msg) {
                        logUtil.e("onPayResult: error_code =" + result + " error_msg =" + msg);
                        // Result 0 reports success with a PayResult built from the request's own
                        // fields and the price parsed as a double. Any other result reports the
                        // code and message as a failure and shows a toast.
                        if (result == 0) {
                            //成功
                            PayResult mPayResult = new PayResult(payParams.getProductId(), payParams.getCpOrderId(), payParams.getProductName(), "");
                            WelretiaSDK.getInstance().onPaid(mPayResult, Double.parseDouble(payParams.getPrice()));
                        } else {
                            //失败
                            WelretiaSDK.getInstance().onPayFailed("code:" + result + ",result:" + msg);
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }

    // 返回值单位为分，解析失败返回 0
    private long getAmount(String amount) {
        // Example: "6" parses to 6 and returns 600. Null or non-numeric text throws inside the
        // try, so the method returns 0.
        long price = 0;
        try {
            price = Long.parseLong(amount);
        } catch (Throwable e) {
            return 0;
        }
        return price * 100;
    }

    public void showAd(final IAdsListener iAdsListener) {
        logUtil.d("showAd");
        // A non-null listener means a rewarded video (type 0); a null listener means an
        // interstitial of the configured type.
        int type = (iAdsListener != null) ? 0 : interstitialType;
        VGameAd.getAdService().showAd(type, new IAdListener() {
            @Override
            public void onError(int code, String msg) {
                logUtil.e("播放广告失败，code = " + code + " msg = " + msg);
                // After an error, the same type is preloaded again so the next call has an ad
                // ready.
                int type = (iAdsListener != null) ? 0 : interstitialType;
                VGameAd.getAdService().preLoadAd(type);

            }

            @Override
            public void onSuccess(int type) {
                logUtil.d("播放广告成功，type = " + type);
                // Only rewarded plays notify the listener, and they do so before the analytics
                // event. In both cases the type just shown is preloaded for the next call.
                if (iAdsListener != null) {
                    iAdsListener.onAdsComplete();
                    WelretiaAnalytics.getInstance().event("激励-播放成功", eventMap);
                } else {
                    WelretiaAnalytics.getInstance().event("插屏-播放成功", eventMap);
                }
                int type1 = (iAdsListener != null) ? 0 : interstitialType;
                VGameAd.getAdService().preLoadAd(type1);
            }
        });
    }

    /**
     * Together with mTopBannerAdResult, this flag allows at most one pending banner request or
     * shown banner at a time.
     */
    private boolean isRequestingTopBanner = false;
    private BannerAdResult mTopBannerAdResult;//横幅广告信息，通过showBanner的回调返回，可调用dismiss隐藏

    public void showBanner() {
        // Returns early while a banner is shown or a request is pending. onAdShow and onAdShowFail
        // clear the pending flag, and only onAdClosed clears the shown banner so that a new one
        // can be requested.
        if (mTopBannerAdResult != null) {
            return;
        }
        if (isRequestingTopBanner) {
            return;
        }
        isRequestingTopBanner = true;

        VGameAd.getAdService().showBanner(0, new IBannerListener() {
            @Override
            public void onAdClosed() {
                //横幅广告关闭（用户主动关闭，或者调用dismiss关闭）
                mTopBannerAdResult = null;
                isRequestingTopBanner = false;
            }

            @Override
            public void onAdClicked() {
                //横幅广告点击
                WelretiaAnalytics.getInstance().event("横幅-点击", eventMap);
            }

            @Override
            public void onAdShow(BannerAdResult result) {
                //横幅广告展示了，展示成功后，如需要主动关闭广告，保存返回的result，后续调用result.dismiss()
                mTopBannerAdResult = result;
                isRequestingTopBanner = false;
                WelretiaAnalytics.getInstance().event("横幅-展示", eventMap);

            }

            @Override
            public void onAdShowFail(int code, String msg) {
                //横幅广告展示失败
                isRequestingTopBanner = false;
            }
        });
    }
}
