/*
 * Shows a web page whose address and optional title come from the intent extras url and title.
 * initData sets the back icon and title, enables JavaScript and loads the url. It also installs a
 * client that keeps link taps inside this WebView and shows the content layer when a page
 * finishes. The back key walks the WebView history before leaving the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class WebViewActivity extends AbsLifecycleActivity {
    @BindView(R.id.webView)
    WebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {

        setLeftImage(R.mipmap.back);
        // nullToEmpty turns missing extras into empty strings, so an absent title leaves the title
        // text unset.
        String title = ClickUtil.nullToEmpty(getIntent().getStringExtra("title"));
        String url = ClickUtil.nullToEmpty(getIntent().getStringExtra("url"));
        if(!TextUtils.isEmpty(title)){
            setTitleText(title);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this view
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                stateView.showContent();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns to the previous page; only when no history is left does it fall
        // through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
