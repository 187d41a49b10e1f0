package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;

/**
 * Stand-in for the Google consent SDK: the consent form, a dialog holding a WebView with the page
 * consentform.html. The page loaded makes it LOADED; a choice on it (a consent:// link) is
 * stored, closes the dialog and is reported through onConsentFormClosed.
 */
public class ConsentForm {
    public enum LoadState {
        NOT_READY,
        LOADING,
        LOADED
    }

    public final Context context;
    public final ConsentFormListener listener;
    public final WebView webView;
    public final Dialog dialog;
    public LoadState loadState = LoadState.NOT_READY;

    public ConsentForm(Builder builder, Object unused) {
        context = builder.context;
        listener = builder.listener;
        webView = new WebView(context);
        webView.setWebViewClient(new FormClient());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(webView);
    }

    private final class FormClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadState == LoadState.LOADING) {
                loadState = LoadState.LOADED;
                listener.onConsentFormLoaded();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("consent://")) {
                return false;
            }
            ConsentStatus status = url.equals("consent://personalized")
                    ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
            ConsentInformation.getInstance(context).setConsentStatus(status);
            dialog.dismiss();
            // Always passes Boolean.FALSE here; the Google consent SDK reports whether the user
            // chose the ad-free option.
            listener.onConsentFormClosed(status, Boolean.FALSE);
            return true;
        }
    }

    public static class Builder {
        public final Context context;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;

        /**
         * The privacy URL is ignored in this stub; the SDK's builder keeps it for the form.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }
    }
}
