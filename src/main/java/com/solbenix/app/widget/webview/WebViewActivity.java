/*
 * Shows one page in a WebView inside the toolbar screen, reading the address and title from the
 * bundle that makeIntent puts under BUNDLE.
 */
package com.solbenix.app.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

/**
 * Shows one web page: the bundle gives its "url" and the toolbar's "title".
 */
public class WebViewActivity extends ToolbarActivity {

    public static Intent makeIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    protected Fragment getFragment() {
        // No fragment is used; the page lives in the layout's WebView.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link loading inside this WebView rather than handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // Without the bundle the page stays blank and the title is left unchanged.
        if (bundle != null) {
            setTitle(bundle.getString("title"));
            webView.loadUrl(bundle.getString("url"));
        }
    }
}
