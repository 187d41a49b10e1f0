/*
 * Tests the ads start-up that MainApplication.onCreate runs, the consent flow, and the
 * interstitial, app-open and preview native ads. The tests drive listeners and WebView callbacks
 * by hand. AppTest resets the statics between tests, so each test starts without the previous
 * AdsManager. The helpers read the stored personalized choice, the AdMob extras of the shared ad
 * request, the last logged consent error and the app's mutable manifest meta-data.
 */
package com.dev.dedete.girlsskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebViewClient;

import app.skins.main.core.ads.AdsManager;
import app.skins.main.core.ads.ConsentFormCallback;
import com.dev.dedete.girlsskins.ads.java.AppOpenManager;
import com.dev.dedete.girlsskins.ads.views.NativeAdView;
import com.dev.dedete.girlsskins.ui.activities.PreviewActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import e.d.b.a.a.m;
import e.d.b.a.a.u.a;
import e.d.b.a.g.a.ol2;
import e.d.b.a.g.a.qn2;
import e.e.g2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class AdsTest extends AppTest {

    /**
     * False until a consent outcome has been stored.
     */
    private static boolean storedPersonalized() {
        return app().getSharedPreferences("ads_helper", 0).getBoolean("personalized", false);
    }

    /**
     * The tests expect null here after a personalized choice, and npa set to "1" after a
     * non-personalized one.
     */
    private static Bundle admobExtras() {
        return AdsManager.instance.adRequest.a.networkExtras.get(AdMobAdapter.class);
    }

    /**
     * Returns the newest matching message for that log tag, or null when none was logged.
     */
    private static String lastConsentError() {
        return ShadowLog.getLogsForTag("e.c.a.a.c.a").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("[ onConsentFormError ]")).reduce((first, last) -> last).orElse(null);
    }

    /**
     * This is the package manager's own copy, so edits made here are seen by the next onCreate.
     */
    private static Bundle metaData() {
        return shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void pushSetupHandsOnTheProjectNumberWithoutItsFirstFourCharacters() {
        assertEquals(g2.p.VERBOSE, g2.g_2);
        assertEquals(g2.p.NONE, g2.f);
        assertEquals(g2.s.Notification, g2.L.j);
        assertNull(g2.L.a);
        assertSame(app(), g2.initContext);
        assertEquals("123456789012", g2.googleProjectNumber);
        assertEquals("00000000-0000-0000-0000-000000000000", g2.appId);
        // A changed meta-data value followed by another onCreate replaces the stored project
        // number.
        metaData().putString("onesignal_google_project_number", "abcd");
        app().onCreate();
        assertEquals("abcd", g2.googleProjectNumber);
    }

    @Test
    public void onlyOneAdsManagerIsMadeAndAPushFailureDoesNotStopIt() {
        AdsManager first = AdsManager.instance;
        // A second onCreate keeps the existing AdsManager.
        app().onCreate();
        assertSame(first, AdsManager.instance);
        AdsManager.instance = null;
        // With no meta-data the push setup fails, yet onCreate still builds an AdsManager.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData = null;
        app().onCreate();
        assertNotNull(AdsManager.instance);
    }

    @Test
    public void firstStartShowsTheConsentFormAndAChoiceLoadsAdsThatALaterStartApplies() {
        startApp();
        idle();
        ConsentForm form = AdsManager.instance.consentForm;
        // The form stays loading until its page reports finished, and no app-open manager exists
        // before a choice is made.
        assertEquals(ConsentForm.LoadState.LOADING, form.loadState);
        assertNull(MainApplication.appOpenManager);
        WebViewClient page = shadowOf(form.webView).getWebViewClient();
        // Robolectric's WebView loads no page, so the test sends the finish signal that a phone's
        // WebView would.
        page.onPageFinished(form.webView, "file:///android_asset/consentform.html");
        assertTrue(form.dialog.isShowing());
        // Picking non-personalized through the form's link closes the dialog; the following idle
        // lets the choice be stored and the ads load.
        page.shouldOverrideUrlLoading(form.webView, "consent://non_personalized");
        assertFalse(form.dialog.isShowing());
        idle();
        assertFalse(storedPersonalized());
        assertEquals("1", admobExtras().getString("npa"));
        assertTrue(AdsManager.instance.interstitialAd.a());
        AppOpenManager appOpen = MainApplication.appOpenManager;
        assertNotNull(appOpen.appOpenAd);

        m loaded = AdsManager.instance.interstitialAd;
        // Showing the interstitial replaces it with a new instance.
        AdsManager.showInterstitial();
        idle();
        assertNotSame(loaded, AdsManager.instance.interstitialAd);
        assertTrue(AdsManager.instance.interstitialAd.a());

        // Simulates a later start: clearing both singletons and rerunning onCreate finds the
        // stored choice, so no form is made and the non-personalized extra is applied again.
        AdsManager.instance = null;
        ReflectionHelpers.setStaticField(qn2.class, "instance", null);
        app().onCreate();
        idle();
        assertNull(AdsManager.instance.consentForm);
        assertTrue(AdsManager.instance.interstitialAd.a());
        assertEquals("1", admobExtras().getString("npa"));
    }

    @Test
    public void consentStatusesLocationAndFailureChooseTheAds() {
        // Feeds statuses straight to the listener. PERSONALIZED and NON_PERSONALIZED store their
        // own choice, UNKNOWN outside the EEA stores personalized without a form, and a failed
        // update falls back to non-personalized.
        AdsManager.ConsentUpdateListener update = new AdsManager.ConsentUpdateListener(AdsManager.instance);
        update.onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
        assertTrue(storedPersonalized());
        assertNull(admobExtras());
        assertNotNull(MainApplication.appOpenManager);
        update.onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
        assertFalse(storedPersonalized());
        assertEquals("1", admobExtras().getString("npa"));
        // Marks the location as known to be outside the EEA, so UNKNOWN needs no consent form.
        ConsentInformation.getInstance(app()).loadConsentData().isRequestLocationInEeaOrUnknown = false;
        update.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
        assertTrue(storedPersonalized());
        assertNull(AdsManager.instance.consentForm);
        update.onFailedToUpdateConsentInfo("offline");
        assertFalse(storedPersonalized());
    }

    @Test
    public void consentFormShowsOnlyWhenLoadedAndNotTaggedUnderAge() {
        new AdsManager.ConsentUpdateListener(AdsManager.instance).onConsentInfoUpdated(ConsentStatus.UNKNOWN);
        ConsentForm form = AdsManager.instance.consentForm;
        ConsentFormCallback callback = (ConsentFormCallback) form.listener;
        // Called while the form is still loading, it logs the not-ready error and falls back to
        // non-personalized ads and the app-open manager.
        callback.onConsentFormLoaded();
        assertEquals("[ onConsentFormError ]: Consent form is not ready to be displayed.", lastConsentError());
        assertEquals("1", admobExtras().getString("npa"));
        assertNotNull(MainApplication.appOpenManager);
        form.loadState = ConsentForm.LoadState.LOADED;
        // Even a loaded form stays hidden while the user is tagged as under the age of consent.
        ConsentInformation.getInstance(app()).loadConsentData().underAgeOfConsent = true;
        callback.onConsentFormLoaded();
        assertEquals("[ onConsentFormError ]: Error: tagged for under age of consent", lastConsentError());
        assertFalse(form.dialog.isShowing());
        ConsentInformation.getInstance(app()).loadConsentData().underAgeOfConsent = false;
        callback.onConsentFormLoaded();
        assertTrue(form.dialog.isShowing());
    }

    @Test
    public void appOpenAdShowsWhenFreshAndNotShowingThenLoadsTheNext() {
        startApp();
        AdsManager.instance.setPersonalizedAds(true);
        idle();
        AppOpenManager appOpen = MainApplication.appOpenManager;
        a first = appOpen.appOpenAd;
        assertNotNull(first);
        // Aged 7,200,000 ms, the ad counts as stale; 1,000 ms younger, it is available again.
        appOpen.loadTime -= 7_200_000;
        assertFalse(appOpen.isAdAvailable());
        appOpen.loadTime += 1_000;
        assertTrue(appOpen.isAdAvailable());

        // While another ad is showing, onStart leaves the loaded ad in place.
        AppOpenManager.showingAd = true;
        appOpen.onStart();
        idle();
        assertSame(first, appOpen.appOpenAd);

        AppOpenManager.showingAd = false;
        // Otherwise onStart shows the ad. After the idle the flag is clear and a different ad is
        // loaded, as AppOpenContentCallback's dismissal does.
        appOpen.onStart();
        assertTrue(AppOpenManager.showingAd);
        idle();
        assertFalse(AppOpenManager.showingAd);
        assertNotNull(appOpen.appOpenAd);
        assertNotSame(first, appOpen.appOpenAd);
    }

    @Test
    public void previewShowsANativeAdOnceAdsAreSetUpAndHidesItOnALoadError() {
        Intent intent = new Intent(app(), PreviewActivity.class);
        // Before any consent outcome sets up ads, the preview's ad view stays gone.
        NativeAdView before = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get().binding.adView;
        idle();
        assertEquals(View.GONE, before.getVisibility());
        AdsManager.instance.setPersonalizedAds(true);
        NativeAdView after = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get().binding.adView;
        idle();
        assertEquals(View.VISIBLE, after.getVisibility());
        assertEquals("Sponsored", after.headline.getText().toString());
        // Making ad loader building fail leaves the view invisible rather than gone.
        ol2.buildFailure = new RemoteException("Failed to build AdLoader.");
        NativeAdView unbuilt = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get().binding.adView;
        idle();
        assertEquals(View.INVISIBLE, unbuilt.getVisibility());
    }
}
