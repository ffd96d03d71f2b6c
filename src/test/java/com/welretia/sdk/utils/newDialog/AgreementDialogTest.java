/*
 * Robolectric tests of the agreement dialog and the web page it opens. The dialog's text holds two
 * clickable spans, and its buttons report to an AgreeDialogLister. Agreeing is stored, so a later
 * show calls agree at once and shows no dialog.
 */
package com.welretia.sdk.utils.newDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {
    /**
     * Records the callbacks in order, so a single string compare checks both which ones fired and
     * their sequence.
     */
    private final StringBuilder heard = new StringBuilder();

    private AgreementDialog showDialog(Activity activity) {
        AgreementDialog agreementDialog = new AgreementDialog(activity);
        agreementDialog.setAgreeDialogLister(new AgreementDialog.AgreeDialogLister() {
            public void agree() { heard.append("agree "); }
            public void unAgree() { heard.append("unAgree "); }
        });
        agreementDialog.show();
        return agreementDialog;
    }

    /**
     * Looks up a view id by its resource name in this package; getIdentifier returns 0 when no
     * such id exists.
     */
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    @Test
    public void dialogAsksOnceAndItsSpansOpenThePages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        showDialog(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView content = shown.findViewById(id(activity, "content_tv"));
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The test expects the user agreement span first and the privacy policy span second,
        // identified by the text each one covers.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // Clicking the second span should start WebActivity with the page title in WEB_TITLE and
        // the yszc.html asset URL in WEB_URL.
        spans[1].onClick(content);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("WEB_TITLE"));
        assertEquals("file:///android_asset/yszc.html", intent.getStringExtra("WEB_URL"));

        // Declining reports unAgree and stores nothing, so the next show asks again and calls
        // nothing yet.
        shown.findViewById(id(activity, "un_agree_tv")).performClick();
        assertEquals("unAgree ", heard.toString());
        showDialog(activity);
        assertEquals("unAgree ", heard.toString());
        // Agreeing reports agree and stores protocl as true in the privateStatement preferences.
        ShadowDialog.getLatestDialog().findViewById(id(activity, "agree_tv")).performClick();
        assertEquals("unAgree agree ", heard.toString());
        assertTrue(activity.getSharedPreferences("privateStatement", Context.MODE_PRIVATE).getBoolean("protocl", false));

        // Clears the recorded dialogs so the next check can see that no new dialog appears.
        ShadowDialog.reset();
        // With the agreement stored, show calls agree at once and shows no dialog.
        showDialog(activity);
        assertEquals("unAgree agree agree ", heard.toString());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void webActivityShowsTitleLoadsUrlAndGoesBack() {
        // The same two extras, WEB_TITLE and WEB_URL, that the dialog's span puts into its intent.
        Intent intent = new Intent().putExtra("WEB_TITLE", "用户协议").putExtra("WEB_URL", "file:///android_asset/yhxy.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(id(activity, "title_tv"))).getText().toString());
        WebView webView = activity.findViewById(id(activity, "web_view"));
        assertEquals("file:///android_asset/yhxy.html", shadowOf(webView).getLastLoadedUrl());
        // Clicking the back icon finishes the activity.
        activity.findViewById(id(activity, "back_iv")).performClick();
        assertTrue(activity.isFinishing());
    }
}
