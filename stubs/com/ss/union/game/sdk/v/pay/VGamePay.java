// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.v.pay;

import com.ss.union.game.sdk.pay.callback.LGPayCallback;

/**
 * No billing service here: every payment answers unpaid, unless a test's own call to setPaid
 * makes it pay.
 */
public class VGamePay {
    private static final PayNoAccountService payNoAccountService = new PayNoAccountService();
    private static boolean paid;

    public static PayNoAccountService getPayNoAccountService() {
        return payNoAccountService;
    }

    public static void setPaid(boolean paid) {
        VGamePay.paid = paid;
    }

    public static class PayNoAccountService {
        public void tryPayNoAccount(String deviceId, String orderId, String productName, long amount, String notifyUrl,
                                    String productId, String extra, long l, int i, String cpOrderId, LGPayCallback callback) {
            if (paid) {
                callback.onPayResult(0, "paid " + amount + " fen for " + orderId);
            } else {
                callback.onPayResult(-1, "unpaid: " + amount + " fen for " + orderId + ", notify " + notifyUrl);
            }
        }
    }
}
