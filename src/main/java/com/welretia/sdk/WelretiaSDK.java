/*
 * One shared instance holds the activity, the settings, the plugins and the game's listener. init
 * must run first, because every getter and forwarder reads fields that init sets, and the
 * forwarders call the listener directly. newOrder is the only asynchronous path. It builds a query
 * from the settings and PayParams, does a blocking GET on a new thread, parses the JSON answer and
 * posts the outcome back through runOnMainThread.
 */
package com.welretia.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welretia.sdk.channel.momoyu.MomoyuAd;
import com.welretia.sdk.channel.momoyu.MomoyuPay;
import com.welretia.sdk.channel.momoyu.MomoyuUser;
import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.server.json.NewOrderData;
import com.welretia.sdk.utils.WelretiaHttpUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * The game's entry point. init reads the settings and creates the channel's plugins; the channel
 * reports back through the methods below, which hand each call on to the game's listener.
 */
public class WelretiaSDK {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking; none of the fields
     * below is synchronized.
     */
    private static final WelretiaSDK instance = new WelretiaSDK();

    private final LogUtil logUtil = LogUtil.of("WelretiaSDK");
    /**
     * The activity passed to init; getContext returns it typed as a Context.
     */
    private Activity context;
    private SDKParams sdkParams;
    private IWelretiaSDKListener listener;
    private IUser user;
    private IPay pay;
    private IAds ads;

    private WelretiaSDK() {
    }

    public static WelretiaSDK getInstance() {
        return instance;
    }

    /**
     * Reads assets/welretia_config.properties, then creates MomoyuUser, whose constructor starts
     * the channel, and the pay and ads plugins.
     */
    public void init(Activity activity, IWelretiaSDKListener listener) {
        this.context = activity;
        this.listener = listener;
        Properties properties = new Properties();
        // A missing or unreadable file is only logged. The settings are then empty, so getAppID
        // returns null and getCurrChannel throws.
        try (InputStream in = activity.getAssets().open("welretia_config.properties")) {
            properties.load(in);
        } catch (Exception e) {
            logUtil.error("welretia_config.properties can't be read: " + e);
        }
        sdkParams = new SDKParams(properties);
        // The plugins are created after sdkParams is assigned, so their constructors can already
        // read settings through getSDKParams. Calling init again replaces every plugin and the
        // listener.
        user = new MomoyuUser(activity);
        pay = new MomoyuPay(activity);
        ads = new MomoyuAd(activity);
    }

    public IUser getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    public IAds getAds() {
        return ads;
    }

    public Context getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public String getAppID() {
        return sdkParams.getString("WELRETIA_APPID");
    }

    /**
     * Parsed again on every call; it throws when WELRETIA_CHANNEL is missing or is not a number.
     */
    public int getCurrChannel() {
        return sdkParams.getInt("WELRETIA_CHANNEL");
    }

    public LogUtil getLogUtil() {
        return logUtil;
    }

    public void runOnMainThread(Runnable runnable) {
        // Creates a new Handler on each call. post only queues the runnable, so it runs later even
        // when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * This and the three forwarders below throw NullPointerException if init has not set a
     * listener.
     */
    public void onChannelInitialized() {
        listener.onChannelInitialized();
    }

    public void onChannelLogin(UserInfo userInfo) {
        listener.onChannelLogin(userInfo);
    }

    public void onPaid(PayResult payResult, double price) {
        listener.onPaid(payResult, price);
    }

    public void onPayFailed(String msg) {
        listener.onPayFailed(msg);
    }

    /**
     * Asks the order server for an order on a background thread; the listener hears the answer,
     * or why there is none, on the main thread.
     */
    public void newOrder(final PayParams payParams, final INewOrderListener orderListener) {
        // Each call starts its own new thread, because httpGet blocks for up to its timeouts.
        new Thread(() -> {
            // order stays null on every failure path, and a null order is what later selects
            // onFailure.
            NewOrderData order = null;
            String reason;
            try {
                String url = sdkParams.getString("WELRETIA_ORDER_URL") + "?app_id=" + encode(getAppID())
                        + "&channel=" + getCurrChannel() + "&product_id=" + encode(payParams.getProductId())
                        + "&product_name=" + encode(payParams.getProductName()) + "&price=" + encode(payParams.getPrice())
                        + "&cp_order_id=" + encode(payParams.getCpOrderId());
                String body = WelretiaHttpUtils.httpGet(url);
                // httpGet returns null both for an unreachable host and for an HTTP error status,
                // so both cases end here.
                if (body == null) {
                    reason = "order server can't be reached";
                } else {
                    JSONObject json = new JSONObject(body);
                    // msg is read before state, so a refused order (state other than 1) passes the
                    // server's message on; optString gives an empty string when msg is absent.
                    reason = json.optString("msg");
                    // getInt throws when state is missing or not a number, and getJSONObject and
                    // getString throw when data or either of its fields is missing; the catch
                    // turns each into a "bad order answer" reason.
                    if (json.getInt("state") == 1) {
                        JSONObject data = json.getJSONObject("data");
                        order = new NewOrderData(data.getString("cp_order_id"), data.getString("product_id"));
                    }
                }
            } catch (Exception e) {
                reason = "bad order answer: " + e;
            }
            // Copied into final locals because the lambda below can capture only effectively final
            // variables, and order and reason are assigned on several paths above.
            final NewOrderData newOrderData = order;
            final String failure = reason;
            logUtil.d("newOrder: " + (newOrderData != null ? newOrderData.getCpOrderId() : failure));
            // The answer is delivered on the main thread; the test's await idles the main looper
            // so that it runs.
            runOnMainThread(() -> {
                if (newOrderData != null) {
                    orderListener.onSuccess(newOrderData);
                } else {
                    orderListener.onFailure(failure);
                }
            });
        }).start();
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        // null becomes an empty parameter value rather than the text "null". Java always supports
        // UTF-8, so the declared exception does not actually arise.
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
