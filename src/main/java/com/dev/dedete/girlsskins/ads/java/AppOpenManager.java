/*
 * Shows a cached app-open ad whenever the whole process comes to the foreground, and otherwise
 * fetches one. On each process ON_START, onStart either displays the cached ad over
 * currentActivity or calls loadAd. loadAd builds a request, non-personalized unless the stored
 * ads_helper preference allows personalization, and its callback stores the ad and its load time.
 * isAdAvailable gates both paths, so an ad counts only while it is non-null and younger than the
 * age limit.
 */
package com.dev.dedete.girlsskins.ads.java;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.skins.main.core.ads.AdsManager;
import app.ads.callback.AppOpenContentCallback;
import com.dev.dedete.girlsskins.MainApplication;
import com.dev.dedete.girlsskins.R;
import com.google.ads.mediation.admob.AdMobAdapter;

import e.d.b.a.a.e_2;
import e.d.b.a.a.n;
import e.d.b.a.a.u.a;
import e.d.b.a.d.p.d_2;
import e.d.b.a.e.b_2;
import e.d.b.a.g.a.dl2;
import e.d.b.a.g.a.fb;
import e.d.b.a.g.a.gg2;
import e.d.b.a.g.a.gk2;
import e.d.b.a.g.a.ig2;
import e.d.b.a.g.a.ik2;
import e.d.b.a.g.a.in2;
import e.d.b.a.g.a.nk2;
import e.d.b.a.g.a.qg2;
import e.d.b.a.g.a.rk2;
import e.d.b.a.g.a.sl2;
import e.d.b.a.g.a.xk2;

import java.util.Date;
import java.util.Objects;

/**
 * Loads an app-open ad and shows it from onStart, which is registered with the process lifecycle
 * in the constructor. It tracks the foreground activity through lifecycle callbacks.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so it is shared by every instance; when true, onStart neither shows an ad nor loads
     * one unless the cached ad has expired.
     */
    public static boolean showingAd;
    public a.a_2 loadCallback;
    public a appOpenAd = null;
    public Activity currentActivity;
    public final MainApplication application;
    /**
     * Milliseconds since the epoch at the last successful load; its starting 0 never matters,
     * because availability also needs a non-null appOpenAd.
     */
    public long loadTime = 0;

    public AppOpenManager(MainApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        if (!isAdAvailable()) {
            this.loadCallback = new a.a_2() {
                @Override
                public void b(a appOpenAd) {
                    // A new ad replaces any earlier one, and the age check restarts from this
                    // load.
                    AppOpenManager.this.appOpenAd = appOpenAd;
                    loadTime = new Date().getTime();
                }

                // A failed load changes nothing, so the next onStart that finds no usable ad
                // requests one again.
                @Override
                public void a(n loadAdError) {
                }
            };
            e_2.a requestBuilder = new e_2.a();
            AdsManager adsManager = AdsManager.instance;
            Context context;
            SharedPreferences preferences;
            boolean personalized;
            // A personalized request needs an AdsManager with a context and a stored true under
            // personalized; any missing piece falls back to false.
            if (adsManager != null && (context = adsManager.context) != null
                    && (preferences = context.getSharedPreferences("ads_helper", Context.MODE_PRIVATE)) != null) {
                personalized = preferences.getBoolean("personalized", false);
            } else {
                personalized = false;
            }
            // without consent to personalized ads, request non-personalized ones
            if (!personalized) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                requestBuilder.a(AdMobAdapter.class, extras);
            }
            e_2 request = requestBuilder.b();
            Application app = application;
            String adUnitId = app.getString(R.string.ads_admob_open_ad_id);
            a.a_2 callback = this.loadCallback;
            // Each check throws NullPointerException with its message before any loader is built.
            Objects.requireNonNull(app, "Context cannot be null.");
            Objects.requireNonNull(adUnitId, "adUnitId cannot be null.");
            Objects.requireNonNull(request, "AdRequest cannot be null.");
            in2 requestData = request.a;
            fb adapterFactory = new fb();
            try {
                ik2 adSize = ik2.k();
                rk2 client = dl2.j.b;
                // A null client ends in a NullPointerException, which the RemoteException catch
                // below does not handle.
                if (client == null) {
                    throw null;
                }
                sl2 adLoader = (sl2) new xk2(client, app, adSize, adUnitId, adapterFactory).b(app, false);
                adLoader.O7(new nk2(1));
                adLoader.E1(new gg2(callback));
                adLoader.x4(gk2.a(app, requestData));
            } catch (RemoteException e) {
                // The RemoteException is only logged, and appOpenAd is left unchanged here.
                d_2.w2("#007 Could not call remote method.", e);
            }
        }
    }

    // a loaded ad is usable for two hours
    public boolean isAdAvailable() {
        // Example: an ad loaded at 1,000 ms is usable through 7,200,999 ms and unusable from
        // 7,201,000 ms.
        return appOpenAd != null && (new Date().getTime() - loadTime < 7200000);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // An expired ad falls through to loadAd, which replaces it; when showingAd is set and the
        // ad is still fresh, loadAd returns at once and nothing happens.
        if (!showingAd && isAdAvailable()) {
            AppOpenContentCallback contentCallback = new AppOpenContentCallback(this);
            a ad = this.appOpenAd;
            // This is the activity last started or resumed. It is null after its destroy until
            // another starts.
            Activity activity = this.currentActivity;
            qg2 adImpl = (qg2) ad;
            if (adImpl == null) {
                throw null;
            }
            try {
                adImpl.a.s6(new b_2<>(activity), new ig2(contentCallback));
            } catch (RemoteException e) {
                d_2.w2("#007 Could not call remote method.", e);
            }
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so it follows whichever activity most
        // recently came to the front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
