/*
 * Shows the local asset secret.html in a WebView, with a back row that closes the screen. The page
 * is fitted to the screen width and can be zoomed, and its links open inside the same WebView.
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
 * 我的隐私模块
 */
public class MineSecretActivity extends BaseActivity{
    WebView secretWebview;
    LinearLayout secretBack;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_secret);
    }

    @Override
    protected void initView() {
        secretBack = findViewById(R.id.ll_secret_back);
        secretWebview = findViewById(R.id.secret_webview);
        back();
        secretWebview.loadUrl("file:///android_asset/secret.html");
        secretWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With the wide viewport on, overview mode starts the page zoomed out to fit the screen
        // width.
        secretWebview.getSettings().setLoadWithOverviewMode(true);
        secretWebview.getSettings().setSupportZoom(true);
        secretWebview.getSettings().setUseWideViewPort(true);
        secretWebview.getSettings().setBuiltInZoomControls(true);
        secretWebview.getSettings().setJavaScriptEnabled(true);
        secretWebview.setWebViewClient(new WebViewClient(){
            // Loading the link here and returning true keeps navigation in this WebView instead of
            // handing the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    //返回上一级
    private void back() {
        secretBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
