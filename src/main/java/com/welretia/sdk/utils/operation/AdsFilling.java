/*
 * Fetches ad display settings for the app from a remote endpoint and keeps them in a lazily
 * created singleton. getAdsFillingData() builds the query from the app id, a channel name and the
 * app version name, then issues an HTTP GET on a new thread. Only when message is "ok", status is
 * 1 and data.new_status is 1 does it copy five integer switches into volatile fields. The getters
 * return those fields, which stay 0 until a successful response has been parsed, so callers
 * reading early see every switch off.
 */
package com.welretia.sdk.utils.operation;

import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.constant.ChannelConstantEnum;
import com.welretia.sdk.utils.WelretiaHttpUtils;

import org.json.JSONObject;

/**
 * @Description: 投放广告
 */

public class AdsFilling {

    private static final String TAG = "WelretiaAdsFilling";
    private static AdsFilling instance;
    /**
     * Written by the request thread and read from other threads, hence volatile.
     */
    private volatile int bannerType = 0; //banner广告展示开关
    private volatile int interstitialType = 0;//插屏或者激励广告展示开关
    // 高概率方案
    private volatile int frequencyType = 0; //高概率方案开关
    private volatile int frequencyNum = 0;//广告出现概率
    private volatile int firstOpen = 0;// 投放广告方案

    /**
     * Template with three %s slots filled in order with app id, channel name and version;
     * getAdsFillingData() overwrites this field with the filled string.
     */
    private String url = "https://www.adsvendor.example/cbc/API/get_game_ad_tactics.php?action=ad_tactics&app_udid=%s&channel_id=%s&review_version=%s";

    private AdsFilling() {
    }

    public static AdsFilling getInstance() {
        if (instance == null) {
            instance = new AdsFilling();
        }
        return instance;
    }

    /**
     * Resolves the channel name sent to the server: ids 999 and 21 read it through
     * Utils.getChannelFromMeta, and any other id takes the analytic key of the first
     * ChannelConstantEnum entry with that channel id, falling back to the EMPTY entry's key.
     */
    private String getChannelName() {

        int channel = WelretiaSDK.getInstance().getCurrChannel();
        String channelname = ChannelConstantEnum.EMPTY.getData().getAnalyticKey();

        if (channel == 999 || channel == 21) {
            channelname = Utils.getChannelFromMeta(WelretiaSDK.getInstance().getContext());
        } else {
            for (ChannelConstantEnum channelData : ChannelConstantEnum.values()) {
                if (channelData.getData().getChannelId()==channel) {
                    channelname = channelData.getData().getAnalyticKey();
                    break;
                }
            }
        }
        Log.d(TAG, "获取渠道名为：" + channelname);
        return channelname;
    }

    public void getAdsFillingData() {
        String app_udid = WelretiaSDK.getInstance().getAppID();
        String channelname = getChannelName();
        // A failed version lookup leaves null, which String.format writes as the text "null".
        String version = null;
        try {
            version = Utils.getVersionName(WelretiaSDK.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        url = String.format(url, app_udid, channelname, version);
        Log.d(TAG, "Get AdsFilling Data,url=" + url);
        // The request runs off the calling thread, so this method returns before any values
        // change.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String httpGetResults = WelretiaHttpUtils.httpGet(url);
                    Log.d(TAG, "httpGetResults=" + httpGetResults);
                    if (httpGetResults != null && !Utils.isEmpty(httpGetResults)) {
                        //解析返回数据
                        JSONObject json = new JSONObject(httpGetResults);
                        // A missing key or wrong type throws JSONException, caught below, leaving
                        // the fields as they were.
                        String message = json.getString("message");
                        if (message.equals("ok")) {
                            int status = json.getInt("status");
                            if (status==1) {
                                Object dataObject = json.get("data");
                                if (dataObject==null)//返回数据的检测
                                    Log.e(TAG, "data为null,请求结果失败");
                                else{
                                    JSONObject data = (JSONObject) json.get("data");
                                    int new_status = data.getInt("new_status");
                                    // Any new_status other than 1 keeps the previous switch
                                    // values.
                                    if (new_status==1){//设置广告开关状态
                                        bannerType=data.getInt("banner_type");
                                        interstitialType=data.getInt("interstitial_type");
                                        frequencyType=data.getInt("high_frequency");
                                        frequencyNum=data.getInt("frequency");
                                        firstOpen=data.getInt("first_open");
                                        Log.d(TAG, "bannerType="+bannerType+
                                                                     ",interstitialType="+interstitialType+
                                                                     ",frequencyType="+frequencyType+
                                                                     ",frequencyNum="+frequencyNum+
                                                                     ",firstOpen="+firstOpen);

                                    }else{
                                        Log.d(TAG, "new_status不为1,广告策略开关状态为关闭状态");
                                    }
                                }
                            } else {
                                Log.d(TAG, "status不为1,广告开关状态为关闭状态");
                            }
                        } else {
                            Log.e(TAG, "message不为ok,请求结果失败");
                        }
                    } else {
                        Log.e(TAG, "访问服务器失败，请确认服务器能正常访问或访问链接没问题");
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Getters return the latest parsed values without waiting for a request still in progress.
     */
    public int getBannerType() {
        return bannerType;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public int getFrequencyNum() {
        return frequencyNum;
    }

    public int getFirstOpen() {
        return firstOpen;
    }

}
