/*
 * Robolectric tests of the SDK through its public entry point. Each test gets a fresh activity and
 * runs init again with a listener that records every callback into fields. The tests then check
 * those fields, the analytics log lines and the toasts. One StandInServer on port 18088 serves the
 * whole class. Asynchronous work is awaited by polling while idling the main looper.
 */
package com.welretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ss.union.game.sdk.v.pay.VGamePay;
import com.welretia.sdk.utils.GUtils;
import com.welretia.sdk.utils.operation.AdsFilling;
import com.welretia.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WelretiaSDKTest {
    /**
     * Shared by all tests; port 18088 must be free, and the pay assertions expect the notify URL
     * to point at it.
     */
    private static StandInServer server;
    private Activity activity;
    /**
     * Set by the listener below. JUnit creates a new test instance for each method, so these start
     * cleared in every test.
     */
    private boolean initialized;
    private UserInfo userInfo;
    private PayResult payResult;
    private double paidPrice;
    private String payFailure;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(18088);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK singleton survives between tests, so this init replaces the previous test's
        // listener and plugins.
        WelretiaSDK.getInstance().init(activity, new IWelretiaSDKListener() {
            public void onChannelInitialized() { initialized = true; }
            public void onChannelLogin(UserInfo info) { userInfo = info; }
            public void onPaid(PayResult result, double price) { payResult = result; paidPrice = price; }
            public void onPayFailed(String msg) { payFailure = msg; }
        });
        // Runs anything that init queued on the main looper before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initStartsChannel() {
        assertTrue(initialized);
    }

    @Test
    public void loginGivesDeviceIdWithoutHyphens() {
        IUser user = WelretiaSDK.getInstance().getUser();
        user.login();
        // The uid is the stored device id with its hyphens stripped, so every login on this
        // install gets the same uid.
        assertEquals(GUtils.getDeviceID(activity).replace("-", ""), userInfo.getUid());
        assertFalse(userInfo.getUid().contains("-"));
        // isSupportMethod answers by method name: login is a user method, and pay is not.
        assertTrue(user.isSupportMethod("login"));
        assertFalse(user.isSupportMethod("pay"));
    }

    @Test
    public void payIsUnpaidUnlessTheChannelPays() throws Exception {
        // The first payment runs while VGamePay is unpaid, so the failure path is checked: result
        // code -1, 600 fen for the price "6", the notify URL on the local server, and a toast.
        WelretiaSDK.getInstance().getPay().pay(params("gem"));
        await(() -> payFailure != null);
        assertTrue(payFailure, payFailure.startsWith("code:-1,result:unpaid: 600 fen"));
        assertTrue(payFailure.endsWith("notify http://127.0.0.1:18088/notify"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // paid is static, so the finally block resets it and later tests see unpaid again.
        VGamePay.setPaid(true);
        try {
            WelretiaSDK.getInstance().getPay().pay(params("gem"));
            await(() -> payResult != null);
        } finally {
            VGamePay.setPaid(false);
        }
        // The product and order ids come back from params, and the price "6" arrives as 6.0.
        assertEquals("gem", payResult.getProductId());
        assertEquals("cp-1", payResult.getCpOrderId());
        assertEquals(6.0, paidPrice, 0);
    }

    @Test
    public void payFailsWhenOrderIsRefusedAndToastsWithoutNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and a null product id, the test expects the order to be refused
        // with "no product id" and the no-network toast to appear.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelretiaSDK.getInstance().getPay().pay(params(null));
        await(() -> payFailure != null);
        assertEquals("no product id", payFailure);
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsCompleteRewardedAndShowOneBanner() {
        IAds ads = WelretiaSDK.getInstance().getAds();
        boolean[] complete = {false};
        // The lambda implements IAdsListener, and the one-element array lets it set a flag from
        // inside the lambda.
        ads.rewardedVideoAd(() -> complete[0] = true);
        ads.interstitialAd();
        // bannerAd is called twice, but only one banner-show event is expected.
        ads.bannerAd();
        ads.bannerAd();
        assertTrue(complete[0]);
        // Each kind of ad is expected to log exactly one analytics event.
        assertEquals(1, analytics("激励-播放成功"));
        assertEquals(1, analytics("插屏-播放成功"));
        assertEquals(1, analytics("横幅-展示"));
    }

    @Test
    public void adsFillingTakesTheServersTacticsOnlyWhenNew() throws Exception {
        AdsFilling filling = AdsFilling.getInstance();
        // With no tactics stored, the answer has no new_status of 1, so AdsFilling only logs this
        // and keeps banner type 0.
        fetchTactics(filling);
        await(() -> ShadowLog.getLogsForTag("WelretiaAdsFilling").stream().anyMatch(l -> l.msg.startsWith("new_status不为1")));
        assertEquals(0, filling.getBannerType());

        // Tactics keyed by 10001 and momoyu, with new_status 1 so that AdsFilling takes them.
        server.putTactics("10001", "momoyu", "{\"new_status\":1,\"banner_type\":1,\"interstitial_type\":2,"
                + "\"high_frequency\":3,\"frequency\":40,\"first_open\":5}");
        fetchTactics(filling);
        // Waits for first_open to become 5 as the sign that the values were applied. The asserts
        // then show that high_frequency feeds getFrequencyType and frequency feeds
        // getFrequencyNum.
        await(() -> filling.getFirstOpen() == 5);
        assertEquals(1, filling.getBannerType());
        assertEquals(2, filling.getInterstitialType());
        assertEquals(3, filling.getFrequencyType());
        assertEquals(40, filling.getFrequencyNum());
    }

    /**
     * A 6-yuan purchase of Gem with order id cp-1; only productId varies, so a test can pass null
     * to have the order refused.
     */
    private static PayParams params(String productId) {
        PayParams params = new PayParams();
        params.setProductId(productId);
        params.setProductName("Gem");
        params.setPrice("6");
        params.setCpOrderId("cp-1");
        return params;
    }

    private static long analytics(String event) {
        // Counts the log lines under the WelretiaAnalytics tag whose message starts with the event
        // name.
        return ShadowLog.getLogsForTag("WelretiaAnalytics").stream().filter(l -> l.msg.startsWith(event)).count();
    }

    /** The tactics server's real host can't be reached here: point AdsFilling at the stand-in. */
    private static void fetchTactics(AdsFilling filling) throws Exception {
        // Sets AdsFilling's private url field by reflection. The format's three %s slots fill
        // app_udid, channel_id and review_version.
        Field url = AdsFilling.class.getDeclaredField("url");
        url.setAccessible(true);
        url.set(filling, "http://127.0.0.1:18088/cbc/API/get_game_ad_tactics.php?action=ad_tactics&app_udid=%s&channel_id=%s&review_version=%s");
        // Starts the fetch; the caller waits for its effects with await.
        filling.getAdsFillingData();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms each, about 5 seconds, idling the main looper each round
        // so that posted callbacks run. The final assert fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
