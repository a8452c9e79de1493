/*
 * Shows the local asset user.html in a WebView, with a back row that closes the screen. The page
 * fits the screen width, can be zoomed and follows its links in place.
 */
package com.caltemex.toto.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.caltemex.toto.R;
import com.caltemex.toto.ui.activity.base.BaseActivity;

/**
 * 我的用户使用协议
 */
public class MineUserActivity extends BaseActivity {
    WebView userWebview;
    LinearLayout userBack;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_user);
    }

    @Override
    protected void initView() {
        userBack = findViewById(R.id.ll_user_back);
        userWebview = findViewById(R.id.user_webview);
        back();
        userWebview.loadUrl("file:///android_asset/user.html");
        // Single column layout sets content out in one column no wider than the screen, so it
        // reads without sideways scrolling.
        userWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        userWebview.getSettings().setLoadWithOverviewMode(true);
        userWebview.getSettings().setSupportZoom(true);
        userWebview.getSettings().setUseWideViewPort(true);
        userWebview.getSettings().setBuiltInZoomControls(true);
        userWebview.getSettings().setJavaScriptEnabled(true);
        userWebview.setWebViewClient(new WebViewClient(){
            // Returning true after loading the URL here keeps every tapped link in this WebView
            // rather than opening another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
    //返回上一级
    private void back() {
        userBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
