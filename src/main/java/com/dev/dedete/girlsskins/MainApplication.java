/*
 * Starts process-wide services when the application is created. onCreate first sets two static
 * levels and a freshly built configuration on g2. It then passes values read from the app's
 * manifest metadata to g2.v. Finally it creates the shared AdsManager once, with a listener that
 * builds the AppOpenManager kept in the static appOpenManager field when consent is ready.
 */
package com.dev.dedete.girlsskins;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.skins.main.core.ads.AdsManager;
import app.skins.main.core.ads.ConsentListener;
import com.dev.dedete.girlsskins.ads.java.AppOpenManager;

import e.e.g2;

public final class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        g2.p level = g2.p.VERBOSE;
        g2.p levelAlert = g2.p.NONE;
        g2.g_2 = level;
        g2.f = levelAlert;
        g2.g builder = new g2.g(this, null);
        g2.s displayOption = g2.s.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        g2.g previousBuilder = g2.L;
        // When the builder already in g2.L has i set, its j carries over in place of the value
        // just chosen.
        if (previousBuilder.i) {
            builder.j = previousBuilder.j;
        }
        g2.L = builder;
        // The context is taken out of the builder and the field is cleared, so the builder now in
        // g2.L no longer holds it.
        Context context = builder.a;
        builder.a = null;
        try {
            // metaData is null when the manifest declares none; getString on it then throws, and
            // the catch below only prints the trace so startup goes on.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A value of four characters or fewer, or null, reaches g2.v unchanged; a
            // twelve-character value arrives as its last eight.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number is used without its first four characters
            g2.v(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), g2.L.b, g2.L.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ConsentListener listener = new ConsentListener() {
            @Override
            public void onConsentReady() {
                MainApplication.setAppOpenManager(new AppOpenManager(MainApplication.this));
            }
        };
        Log.d(AdsManager.getLogTag(),
                "\u0418\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440\u0430 \u0440\u0435\u043a\u043b\u0430\u043c\u044b.");
        // When an AdsManager already exists, only a message is logged and this listener is never
        // passed on, so this call creates no AppOpenManager.
        if (AdsManager.instance != null) {
            Log.d("e.c.a.a.c.a",
                    "\u041c\u0435\u043d\u0435\u0434\u0436\u0435\u0440 \u0440\u0435\u043a\u043b\u0430\u043c\u044b \u0443\u0436\u0435 \u0431\u044b\u043b \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d!");
        } else {
            AdsManager.instance = new AdsManager(this, listener);
        }
    }

    /**
     * Stays null until setAppOpenManager runs, which onConsentReady above does.
     */
    public static AppOpenManager appOpenManager;

    public static final void setAppOpenManager(AppOpenManager appOpenManager) {
        MainApplication.appOpenManager = appOpenManager;
    }
}
