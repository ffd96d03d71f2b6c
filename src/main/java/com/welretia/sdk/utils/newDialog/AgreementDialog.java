/*
 * Shows a one-time consent dialog for the user agreement and privacy policy, using a separate
 * inner Dialog that show() and dismiss() drive. The constructor reads the two text assets, then
 * init() builds the view only when both were found. The agreement_tips text gets two clickable
 * spans that open WebActivity with an asset's text as the URL. Tapping agree stores the "protocl"
 * flag in the "privateStatement" preferences, so later show() calls skip the dialog and call
 * agree() at once; the listener must therefore be set before show().
 */
package com.welretia.sdk.utils.newDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.utils.dialog.UiHelper;

/**
 * @Description: 用户协议弹窗,注意:yszc.txt或yhxy.txt读取不到时不展示弹窗,直接视为同意
 */

public class AgreementDialog extends Dialog {


    /**
     * Inner dialog that actually appears on screen; this object's own Dialog window is never given
     * content here.
     */
    private Dialog dialog;
    private AgreeDialogLister mLister;
    private Context context;
    /**
     * Text of yszc.txt and yhxy.txt, or null when unreadable; each is later passed to WebActivity
     * as the page URL.
     */
    private String str_yszc;
    private String str_yhxy;
    private SharedPreferences preferences;

    public AgreementDialog(Context context) {
        super(context);
        this.context = context;
        preferences = context.getSharedPreferences("privateStatement", Context.MODE_PRIVATE);
        dialog = new Dialog(context, getResourceId("style","ActionSheetDialogStyle"));
        str_yszc = UiHelper.getString(context, "yszc.txt");
        str_yhxy = UiHelper.getString(context, "yhxy.txt");
        init(context);
    }


    /**
     * Looks up a resource id by type and name in the host app's package at run time; getIdentifier
     * returns 0 when no such resource exists.
     */
    private int getResourceId(String defType,String name) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    private void init(Context context) {
        if (str_yszc == null || str_yhxy == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(getResourceId("layout","agreement_dialog"), null);
        // In portrait the content box is sized to 65% by 55% of the screen, e.g. 1080x1920 gives
        // 702x1056 px; the Activity casts here require an Activity context.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            RelativeLayout relativeLayout = view.findViewById(getResourceId("id","relativeLayoutId"));
            int deviceWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            int deviceHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (deviceWidth * 0.65), (int) (deviceHeight * 0.55)));
        }
        TextView content_tv = view.findViewById(getResourceId("id","content_tv"));
        TextView agree_tv = view.findViewById(getResourceId("id","agree_tv"));
        TextView un_agree_tv = view.findViewById(getResourceId("id","un_agree_tv"));
        String text = context.getResources().getString(getResourceId("string","agreement_tips"));
        //设置部分文字点击事件
        SpannableString spannableString = new SpannableString(text);
        // Offsets are character indices into agreement_tips: the user-agreement link covers 147 to
        // 152 and the privacy link runs from 154 to the second-last character, so the string must
        // keep that layout and be long enough or setSpan throws.
        spannableString.setSpan(protocolClickSpan, 147, 153, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickSpan, 154, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        content_tv.setText(spannableString);
        agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLister != null) {
                    // The flag is committed synchronously before agree(), so the next show() skips
                    // the dialog; with no listener set the tap does nothing.
                    preferences.edit().putBoolean("protocl", true).commit();
                    mLister.agree();
                }
            }
        });
        un_agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLister != null) {
                    mLister.unAgree();
                }
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp.gravity = Gravity.CENTER;
        // The window is centred at 65% of display width, e.g. 702 px on a 1080 px screen, with
        // height following the content.
        lp.width = (int) (display.getWidth() * 0.65);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        // Together these block closing by outside taps and the back key, so the prompt stays until
        // dismiss() is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Closes the inner dialog; neither button handler calls this, so closing after a choice is up
     * to the caller.
     */
    public void dismiss() {
        dialog.dismiss();
    }


    public void setAgreeDialogLister(AgreeDialogLister lister) {
        mLister = lister;
    }

    public void show() {
        if (str_yszc == null || str_yhxy == null) {
            WelretiaSDK.getInstance().getLogUtil().error("yszc or yhxy is null,Don't show AgreementDialog");
            mLister.agree();
            return;
        }
        if (preferences.getBoolean("protocl", false)) {
            mLister.agree();
        } else
            dialog.show();

    }

    /**
     * Opens WebActivity titled with the user_Agreement string and loading the yhxy.txt text as its
     * URL.
     */
    ClickableSpan protocolClickSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("WEB_TITLE", context.getResources().getString(getResourceId("string","user_Agreement")));
            intent.putExtra("WEB_URL", str_yhxy);
            context.startActivity(intent);
        }

    };

    ClickableSpan privacyClickSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("WEB_TITLE", context.getResources().getString(getResourceId("string","privacy_policy")));
            intent.putExtra("WEB_URL", str_yszc);
            context.startActivity(intent);
        }

    };

    /**
     * Callback for the user's choice; agree() also fires without any dialog when consent is stored
     * or an asset is missing.
     */
    public interface AgreeDialogLister {
        void agree();

        void unAgree();
    }
}
