/*
 * Shows a web page whose address arrives as the "webUrl" Intent extra, inside a screen with a back
 * button and a load-state wrapper. BaseActivity calls initView before requestData, so the address
 * is read before initializeView configures the WebView and loads it.
 */
package com.quavalio.seaweedparttime.activity;

import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;

public class BananerWebViewActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private String webUrl;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_bananer_web_view;
    }

    @Override
    public void initView() {
        // The loading layout shows LOADING here and SUCCESS after the load starts.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        webUrl = getIntent().getStringExtra("webUrl");
        tvMiddle.setText("海草兼职");
        Log.i("http","===="+webUrl);
    }

    @Override
    public void requestData() {
        initializeView();
    }

    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Any SSL error cancels the request, so a page with a certificate problem does not load
     * instead of being shown anyway.
     */
    private void initializeView() {
        //加载webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }
        });
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAppCacheEnabled(true);
        // When the extra is missing or empty, a fixed fallback page is loaded.
        if (TextUtils.isEmpty(webUrl)) {
            webView.loadUrl("https://www.baidu.com");
        } else {
            webView.loadUrl(webUrl);
        }
        // loadUrl only starts loading, so SUCCESS is set as soon as the request is issued, not
        // when the page finishes.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }
}
