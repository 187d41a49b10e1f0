package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

/**
 * Stand-in for the Google consent SDK: the stored consent. There is no server: an update reports the
 * stored status (UNKNOWN until a choice is stored) with the user's location unknown.
 */
public class ConsentInformation {
    private static ConsentInformation instance;
    private final Context context;
    private final ConsentData data = new ConsentData();

    /** What the consent server would say of this request. */
    public static final class ConsentData {
        public boolean isRequestLocationInEeaOrUnknown = true;
        public boolean underAgeOfConsent;
    }

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context);
        }
        return instance;
    }

    public ConsentData loadConsentData() {
        return data;
    }

    /** Whether this is a registered test device; none are registered. */
    public boolean isTestDevice() {
        return false;
    }

    public String getHashedDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences().getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences().edit().putString("status", status.name()).apply();
    }

    public static class ConsentInfoUpdateTask {
        private final ConsentInformation information;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        public void execute(Void... params) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(information.getConsentStatus()));
        }
    }
}
