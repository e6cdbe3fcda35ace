/*
 * Displays a terms page bundled in the app's assets inside a WebView, with a nested client that
 * keeps link navigation inside the view.
 */
package co.seldezo.careercenter.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import co.seldezo.careercenter.R;

public class TermsCondition extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        webView=findViewById(R.id.webView1);
        webView.getSettings();
        // Once a WebViewClient is set, links in the page open inside this WebView instead of an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        // The android_asset path reads Terms1.html from the app's assets, so the page loads
        // without a network connection.
        webView.loadUrl("file:///android_asset/Terms1.html");

    }

    /**
     * Delegating to the superclass returns false, which lets the WebView load each clicked URL
     * itself.
     */
    public static class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
