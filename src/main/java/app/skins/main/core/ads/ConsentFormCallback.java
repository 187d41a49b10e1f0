/*
 * Receives the consent form's events for one AdsManager and turns each outcome into a
 * setPersonalizedAds call. A loaded form reaches onConsentFormLoaded, which shows it full screen
 * when allowed. Closing the form reports the chosen status.
 */
package app.skins.main.core.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormCallback extends ConsentFormListener {
    public final AdsManager manager;

    public ConsentFormCallback(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean bool) {
        bool.booleanValue();
        if (consentStatus != null) {
            Log.d("e.c.a.a.c.a", "[ onConsentFormClosed ] Status: " + consentStatus);
            // Only PERSONALIZED enables personalized ads; any other status selects
            // non-personalized ones.
            this.manager.setPersonalizedAds(consentStatus == ConsentStatus.PERSONALIZED);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "consentStatus");
        throw null;
    }

    @Override
    public void onConsentFormError(String str) {
        // Without the form's answer, ads fall back to non-personalized, as on the other failure
        // paths.
        if (str != null) {
            Log.e("e.c.a.a.c.a", "[ onConsentFormError ]: " + str);
            this.manager.setPersonalizedAds(false);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "reason");
        throw null;
    }

    @Override
    public void onConsentFormLoaded() {
        Log.d("e.c.a.a.c.a", "[ onConsentFormLoaded ]");
        // This is the form AdsManager stored when it built it; if none is stored, the event is
        // ignored.
        ConsentForm form = this.manager.consentForm;
        if (form != null) {
            ConsentFormListener formListener;
            String message;
            // Three cases report through form.listener.onConsentFormError instead of showing a
            // dialog: the form is not LOADED, the user is tagged under the age of consent, or the
            // dialog fails to show.
            if (form.loadState != ConsentForm.LoadState.LOADED) {
                formListener = form.listener;
                message = "Consent form is not ready to be displayed.";
            } else {
                ConsentInformation information = ConsentInformation.getInstance(form.context);
                boolean underAgeOfConsent;
                // underAgeOfConsent is read while holding the ConsentInformation object's lock.
                synchronized (information) {
                    underAgeOfConsent = information.loadConsentData().underAgeOfConsent;
                }
                if (underAgeOfConsent) {
                    formListener = form.listener;
                    message = "Error: tagged for under age of consent";
                } else {
                    // Show the consent dialog full screen with a transparent background.
                    form.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.dialog.setOnShowListener(new ConsentForm$3(form));
                    form.dialog.show();
                    // Only a dialog that reports showing returns here, and the user's answer then
                    // arrives through onConsentFormClosed.
                    if (form.dialog.isShowing()) {
                        return;
                    }
                    formListener = form.listener;
                    message = "Consent form could not be displayed.";
                }
            }
            formListener.onConsentFormError(message);
        }
    }
}
