package com.welretia.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int dialog_title = 2130837504;
        public static final int transparent = 2130837509;

        private color() {
        }
    }

    public static final class drawable {
        public static final int age_appropriate_tips = 2130968576;
        public static final int welretia_log = 2130968579;
        public static final int welretia_oval = 2130968580;
        public static final int welretia_pay = 2130968581;
        public static final int welretia_wallet = 2130968582;
        public static final int welretia_weixin = 2130968583;
        public static final int welretia_zhifubao = 2130968584;
        public static final int at_splash = 2130968585;
        public static final int ic_back_black = 2130968586;
        public static final int popup_full_bright_emui = 2130968599;
        public static final int shape_solid_white_corners_6dp = 2130968600;
        public static final int style_button = 2130968601;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bannerAd = 2131034157;
        public static final int center_layout = 2131034159;
        public static final int consumePurchase = 2131034161;
        public static final int content_tv = 2131034162;
        public static final int dataView = 2131034163;
        public static final int exit = 2131034165;
        public static final int imageView = 2131034169;
        public static final int message = 2131034174;
        public static final int negativeButtonText = 2131034175;
        public static final int positiveTextView = 2131034181;
        public static final int price = 2131034182;
        public static final int productDesc = 2131034183;
        public static final int productName = 2131034184;
        public static final int queryInventory = 2131034185;
        public static final int relativeLayoutId = 2131034186;
        public static final int showInterstitialAd = 2131034189;
        public static final int showRewardedVideoAd = 2131034190;
        public static final int suitable_age_iv = 2131034191;
        public static final int title = 2131034203;
        public static final int title_tips_tv = 2131034204;
        public static final int title_tv = 2131034205;
        public static final int un_agree_tv = 2131034206;
        public static final int wallet = 2131034207;
        public static final int web_view = 2131034208;
        public static final int wechatpay = 2131034209;
        public static final int wv_protocol = 2131034210;
        public static final int agree_tv = 2131034151;
        public static final int agree_tip = 2131034150;
        public static final int alipay = 2131034152;
        public static final int at_splash_img = 2131034154;
        public static final int at_splash_layout = 2131034155;
        public static final int back_iv = 2131034156;
        public static final int pay = 2131034180;

        private id() {
        }

    }

    public static final class layout {
        public static final int activity_main = 2131165184;
        public static final int activity_payment = 2131165185;
        public static final int activity_web = 2131165186;
        public static final int agreement_dialog = 2131165187;
        public static final int at_splash = 2131165188;
        public static final int dialog_protocol = 2131165190;
        public static final int protocol_base_dialog_bottom = 2131165197;
        public static final int protocol_dialog_content = 2131165198;
        public static final int protocol_dialog_webview = 2131165199;

        private layout() {
        }
    }

    public static final class string {
        public static final int agreement_tips = 2131230720;
        public static final int privacy_policy = 2131230723;
        public static final int protocol_cancel = 2131230724;
        public static final int protocol_ok = 2131230725;
        public static final int protocol_title = 2131230726;
        public static final int tips_for_user_privacy_protection = 2131230728;
        public static final int user_Agreement = 2131230729;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionSheetDialogStyle = 2131296256;
        public static final int protocolDialog = 2131296267;
        public static final int upsdkDlDialog = 2131296268;

        private style() {
        }
    }
}
