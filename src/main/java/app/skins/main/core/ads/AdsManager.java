/*
 * Sets up the mobile ads SDK, collects the user's ad consent and keeps an interstitial ad loaded.
 * The constructor registers a listener that, once the SDK reports its status, starts a consent
 * info update. ConsentUpdateListener then either picks the personalization mode or loads a consent
 * form, whose events arrive in ConsentFormCallback. Each decision ends in setPersonalizedAds,
 * which builds adRequest, notifies the ConsentListener and calls loadInterstitial;
 * showInterstitial reaches the ad through the static instance.
 */
package app.skins.main.core.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dev.dedete.girlsskins.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import e.d.b.a.a.m;
import e.d.b.a.a.q;
import e.d.b.a.g.a.a0;
import e.d.b.a.g.a.dl2;
import e.d.b.a.g.a.f_2;
import e.d.b.a.g.a.fb;
import e.d.b.a.g.a.gm2;
import e.d.b.a.g.a.pn;
import e.d.b.a.g.a.pn2;
import e.d.b.a.g.a.qn2;
import e.d.b.a.g.a.rn2;
import e.d.b.a.g.a.sn2;
import e.d.b.a.g.a.wa;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.Arrays;

public final class AdsManager {
    /**
     * It is only read here, by setPersonalizedAds to persist the choice and by showInterstitial;
     * while it is null, neither of them persists or shows anything.
     */
    public static AdsManager instance;
    public static final AdsManager company = null;
    public static final String TAG;
    public final Context context;
    public m interstitialAd;
    public static int retryLimit;
    public static int previewCounter;
    public final ConsentListener listener;
    /**
     * adRequest stays null until setPersonalizedAds runs; loadInterstitial can create an ad object
     * before then, but it sends no request.
     */
    public e.d.b.a.a.e_2 adRequest;
    /**
     * The form is kept here so that onConsentFormLoaded in ConsentFormCallback can find and show
     * the form built in onConsentInfoUpdated.
     */
    public ConsentForm consentForm;

    public static final class ConsentUpdateListener implements ConsentInfoUpdateListener {
        public final AdsManager manager;

        public ConsentUpdateListener(AdsManager manager) {
            if (manager != null) {
                this.manager = manager;
                return;
            }
            Intrinsics.checkParameterIsNotNull(null, "manager");
            throw null;
        }

        @Override
        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
            Log.d(AdsManager.TAG, "[ onConsentInfoUpdated ] Status: " + consentStatus);
            ConsentInformation information = ConsentInformation.getInstance(this.manager.context);
            Intrinsics.checkExpressionValueIsNotNull(information, "ConsentInformation.getInstance(manager.context)");
            // When the consent data's isRequestLocationInEeaOrUnknown flag is false, the status is
            // ignored and ads go straight to personalized.
            if (information.loadConsentData().isRequestLocationInEeaOrUnknown) {
                if (consentStatus == null) {
                    return;
                }
                // Ordinal 0 builds and loads a consent form, 1 selects non-personalized ads and 2
                // personalized ones. A null status or any other ordinal returns without calling
                // setPersonalizedAds, so no ad request gets built on that path.
                int ordinal = consentStatus.ordinal();
                if (ordinal == 0) {
                    AdsManager manager = this.manager;
                    Log.d("e.c.a.a.c.a", "[ showConsentForm ]");
                    try {
                        // A malformed privacy URL string makes new URL throw, which lands in the
                        // catch below and falls back to non-personalized ads.
                        URL url = new URL(manager.context.getString(R.string.ads_gdpr_privacy_url));
                        ConsentForm.Builder builder = new ConsentForm.Builder(manager.context, url);
                        builder.listener = new ConsentFormCallback(manager);
                        builder.personalizedAdsOption = true;
                        builder.nonPersonalizedAdsOption = true;
                        ConsentForm form = new ConsentForm(builder, null);
                        manager.consentForm = form;
                        ConsentForm.LoadState loadState = form.loadState;
                        // A form already LOADING reports an error, one already LOADED goes
                        // straight to its loaded callback, and any other state starts loading the
                        // form page from the app's assets.
                        if (loadState == ConsentForm.LoadState.LOADING) {
                            form.listener.onConsentFormError("Cannot simultaneously load multiple consent forms.");
                        } else if (loadState == ConsentForm.LoadState.LOADED) {
                            form.listener.onConsentFormLoaded();
                        } else {
                            form.loadState = ConsentForm.LoadState.LOADING;
                            form.webView.loadUrl("file:///android_asset/consentform.html");
                        }
                    } catch (Exception e1) {
                        Log.d("e.c.a.a.c.a", "Ошибка!", e1);
                        manager.setPersonalizedAds(false);
                    }
                } else if (ordinal == 1) {
                    this.manager.setPersonalizedAds(false);
                } else if (ordinal == 2) {
                    this.manager.setPersonalizedAds(true);
                }
            } else {
                this.manager.setPersonalizedAds(true);
            }
        }

        @Override
        public void onFailedToUpdateConsentInfo(String str) {
            Log.e(AdsManager.TAG, "[ onFailedToUpdateConsentInfo ]: " + str);
            // A failed consent lookup still leads to an ad request, with non-personalized ads.
            this.manager.setPersonalizedAds(false);
        }
    }

    static {
        TAG = ConsentUpdateListener.class.getCanonicalName();
        retryLimit = 3;
    }

    public AdsManager(Context context, ConsentListener consentListener) {
        this.context = context;
        this.listener = consentListener;
        // Once the ads SDK is initialized, request an update of the user's consent information.
        e.d.b.a.a.z.c_2 initListener = new e.d.b.a.a.z.c_2() {
            @Override
            public final void a(e.d.b.a.a.z.b_2 initializationStatus) {
                // This runs when the initialization status arrives. It builds the consent update
                // with the publisher id from resources, and it logs whether this is a test device,
                // giving the hashed id needed to register one.
                ConsentUpdateListener updateListener = new ConsentUpdateListener(AdsManager.this);
                String[] publisherIds = {AdsManager.this.context.getString(R.string.ads_admob_pub_id)};
                ConsentInformation information = ConsentInformation.getInstance(AdsManager.this.context);
                String message;
                if (information.isTestDevice()) {
                    message = "This request is sent from a test device.";
                } else {
                    String deviceId = information.getHashedDeviceId();
                    message = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId
                            + "\") to get test ads on this device.";
                }
                Log.i("ConsentInformation", message);
                new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                        information, Arrays.asList(publisherIds), updateListener).execute(new Void[0]);
            }
        };
        qn2 settingManager = qn2.e();
        // Under the lock on settingManager.b, the listener is queued when d_4 is already set, and
        // called at once with a() when e_4 is set. Otherwise d_4 is set, the listener is queued
        // and the start-up sequence below runs.
        synchronized (settingManager.b) {
            if (settingManager.d_4) {
                qn2.e().a_4.add(initListener);
            } else if (settingManager.e_4) {
                initListener.a(settingManager.a());
            } else {
                settingManager.d_4 = true;
                qn2.e().a_4.add(initListener);
                try {
                    if (wa.b == null) {
                        wa.b = new wa();
                    }
                    wa.b.b(context, null);
                    settingManager.d(context);
                    settingManager.c.Z3(settingManager.new a(null));
                    settingManager.c.c1(new fb());
                    settingManager.c.T();
                    gm2 service = settingManager.c;
                    pn2 callback = new pn2(settingManager, context);
                    service.V7(null, new e.d.b.a.e.b_2<>(callback));
                    if (settingManager.g.a != -1 || settingManager.g.b != -1) {
                        q configuration = settingManager.g;
                        try {
                            settingManager.c.F1(new f_2(configuration));
                        } catch (RemoteException e2) {
                            e.d.b.a.d.p.d_2.n2("Unable to set request configuration parcel.", e2);
                        }
                    }
                    a0.a(context);
                    if (!dl2.j.f.a(a0.y2).booleanValue() && !settingManager.b().endsWith("0")) {
                        e.d.b.a.d.p.d_2.I2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new rn2(settingManager);
                        pn.b.post(new sn2(settingManager, initListener));
                        return;
                    }
                } catch (RemoteException e3) {
                    e.d.b.a.d.p.d_2.r2("MobileAdsSettingManager initialization failed", e3);
                }
            }
        }
    }

    public static final String getLogTag() {
        return "e.c.a.a.c.a";
    }

    public final void loadInterstitial() {
        // An existing ad whose a() returns true is kept, the same check showInterstitial makes
        // before calling f(); any other existing ad is replaced.
        m current = this.interstitialAd;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (current.a()) {
                return;
            }
        }
        e.d.b.a.a.c_2 adListener = new e.d.b.a.a.c_2() {
            @Override
            public void b() {
                Log.d("e.c.a.a.c.a", "[ onAdClosed ]");
                // Clearing interstitialAd before the call skips the reuse check, so each close
                // creates and requests a new ad.
                AdsManager.this.interstitialAd = null;
                AdsManager.this.loadInterstitial();
            }

            @Override
            public void c(int errorCode) {
                // Load failures are only logged and nothing retries; the next attempt waits for
                // another loadInterstitial call.
                Log.e("e.c.a.a.c.a", "[ onAdFailedToLoad ] ErrorCode: " + errorCode);
            }
        };
        m ad = new m(this.context);
        ad.d(this.context.getString(R.string.ads_admob_interstitial_id));
        ad.c(adListener);
        this.interstitialAd = ad;
        e.d.b.a.a.e_2 request = this.adRequest;
        if (!(request == null || ad == null)) {
            ad.b(request);
        }
    }

    public final void setPersonalizedAds(boolean personalized) {
        Log.d("e.c.a.a.c.a", "Инициализация рекламы.");
        e.d.b.a.a.e_2.a builder = new e.d.b.a.a.e_2.a();
        AdsManager current = instance;
        if (current != null) {
            Context currentContext = current.context;
            if (currentContext != null) {
                // The choice is saved through the static instance's context rather than this
                // object's, so it is not persisted while instance is null.
                SharedPreferences sharedPreferences = currentContext.getSharedPreferences("ads_helper", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("personalized", personalized).apply();
                }
            }
        }
        if (!personalized) {
            Bundle bundle = new Bundle();
            // The "npa" extra set to "1" for AdMobAdapter asks AdMob for non-personalized ads;
            // personalized requests carry no extras.
            bundle.putString("npa", "1");
            builder.a(AdMobAdapter.class, bundle);
        }
        this.adRequest = builder.b();
        // adRequest must be set before loadInterstitial runs, since that sends nothing while it is
        // null; each call rebuilds the request and notifies the listener again.
        this.listener.onConsentReady();
        loadInterstitial();
    }

    public static final void showInterstitial() {
        AdsManager current = instance;
        if (current != null) {
            m ad = current.interstitialAd;
            if (ad != null && ad.a()) {
                ad.f();
            }
        }
    }
}
