/*
 * Shows a page with a title bar and a WebView that loads the URL from the WEB_URL extra, titled
 * with the WEB_TITLE extra, and the back image finishes the activity.
 */
package com.welretia.sdk.utils.newDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description: 网页
 */

public class WebActivity extends Activity {


    private String mTitle;
    private String mUrl;
    private ImageView mBackIv;
    private TextView mTitleTv;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at run time, so activity_web must define
        // back_iv, title_tv and web_view.
        setContentView(getResourceId("layout","activity_web"));
        mBackIv = findViewById(getResourceId("id","back_iv"));
        mTitleTv = findViewById(getResourceId("id","title_tv"));
        mWebView = findViewById(getResourceId("id","web_view"));
        mTitle = getIntent().getStringExtra("WEB_TITLE");
        mUrl = getIntent().getStringExtra("WEB_URL");
        mTitleTv.setText(mTitle==null ? "" : mTitle);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initWebView();
    }


    private int getResourceId(String defType,String name) {
        return getResources().getIdentifier(name, defType, getPackageName());
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are on; pinch zoom works through built-in controls while the
        // on-screen zoom buttons stay hidden.
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置是否使用内置的缩放机制，设置为 false 时WebView 不可缩放
        webSettings.setBuiltInZoomControls(true);
        // 设置缓存
        webSettings.setDomStorageEnabled(true);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        // Loading starts before the chrome client is attached; only a WebChromeClient is set, no
        // WebViewClient.
        mWebView.loadUrl(mUrl);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

}
