package com.jalretix.chharo.preLogin.SignUp;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chharo.R;
import com.jalretix.chharo.Utils.CustomTypefaceSpan;
import com.jalretix.chharo.Utils.PreLoginBaseActivity;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.StringDecryptor;

/**
 * The {@code TermsAndConditionsActivity} class is responsible for displaying the
 * Terms and Conditions web page within the application. It uses a {@link WebView}
 * to load the content from a specified URL and provides a user interface that
 * includes a back button and a title.
 *
 * <p>This activity manages the loading state of the web page, displaying a
 * progress dialog while loading, and handling navigation within the web view.</p>
 */
public class TermsAndConditionsActivity extends PreLoginBaseActivity {
    //region Bind Views
    @BindView(R.id.imvBack)
    public ImageView imvBack;
    @BindView(R.id.txvTitle)
    public TextView txvTitle;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    //endregion

    //region Global Declarations
    public boolean pageLoaded = true;
    /**
     * redirecting and pageLoaded together make sure the progress dialog is dismissed only when the
     * final page of a redirect chain finishes.
     */
    public boolean redirecting = false;
    public String url;
    public ProgressDialog progressDialog;
    //endregion

    //region Activity Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialogs.initScreen();
        AppDialogs.setupWindow(this);
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);
        txvTitle.setTypeface(AppFonts.titleTypeface);
        txvTitle.setText(R.string.terms);/**set title of the page using setText method and textview*/
        // JavaScript runs, but it may not open new windows on its own.
        mWebView.getSettings().setJavaScriptEnabled(true);/**setJavaScriptEnabled(true) to support java script*/
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);/**setJavaScriptCanOpenWindowsAutomatically(false) means JavaScript may not open windows automatically.*/
        /**will give you terms and condition link url link in string format */
        if (AppDialogs.isNetworkAvailable(this)) {

            // The page URL comes from an intent extra. If the extra is missing, loadUrl receives
            // null.
            url = getIntent().getStringExtra(StringDecryptor.decrypt(119874776704959163L));
            try {
                progressDialog = new ProgressDialog(this);
                SpannableString spannableString = new SpannableString(StringDecryptor.decrypt(119871113097855675L));
                spannableString.setSpan(new CustomTypefaceSpan(StringDecryptor.decrypt(119871044378378939L), AppFonts.bodyTypeface), 0, spannableString.length(), 0);

                // The dialog cannot be cancelled, so it stays until onPageFinished dismisses it.
                // onReceivedError does not dismiss it.
                progressDialog.setCancelable(false);
                progressDialog.setMessage(spannableString);

                progressDialog.show();

                // LOAD_NO_CACHE fetches the page from the network each time the screen opens.
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                mWebView.setWebViewClient(new TermsWebViewClient());
                mWebView.getSettings().setLoadsImagesAutomatically(true);
                mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                mWebView.loadUrl(url);
                /**setScrollBarStyle is used for scrollbar*/
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a network the dialog and WebViewClient are never set up, and progressDialog
            // stays null.
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    //endregion
    /**
     * Custom {@link WebViewClient} for handling web page navigation and loading states.
     */
    public class TermsWebViewClient extends WebViewClient {
        /**
         * Notifies that a page has finished loading.
         * @param view WebView that loaded the page.
         * @param url URL of the page that finished loading.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // When a load was flagged as a redirect, its finish event is ignored once and the flag
            // is reset. The dialog then stays up for the next page.
            if (!redirecting) {
                pageLoaded = true;
                progressDialog.dismiss();
            } else
                redirecting = false;
        }

        /**
         * Notifies that a page has started loading.
         * @param view WebView that started loading the page.
         * @param url URL of the page that started loading.
         * @param favicon Favicon of the page that started loading.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every new load marks the page as not loaded until onPageFinished runs.
            pageLoaded = false;
            redirecting = false;
        }

        /**
         * Notifies that a web page failed to load due to an error.
         * @param view WebView that encountered the error.
         * @param errorCode Error code indicating the type of error.
         * @param description A description of the error.
         * @param failingUrl The URL of the page that failed to load.
         * @deprecated This method is deprecated in favor of {@link #onReceivedError(WebView, WebResourceRequest, WebResourceError)}.
         */

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This only delegates to WebViewClient; it does not dismiss the dialog or show an
            // error.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Gives you an opportunity to override a URL loading event and handle it yourself.
         * @param view WebView that will load the URL.
         * @param url URL to be loaded.
         * @return true if this app wants to take over handling this URL, preventing WebView from loading it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A navigation that starts while a page is still loading is treated as a redirect.
            if (!pageLoaded) {
                redirecting = true;
            }
            pageLoaded = false;
            // The URL is loaded into this same WebView, and returning true stops the default
            // handling.
            mWebView.loadUrl(url);
            return true;
        }
    }
}
