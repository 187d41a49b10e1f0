package com.google.ads.consent;

import android.content.DialogInterface;

/** Stand-in for the Google consent SDK: the form dialog's show listener: tells the form's listener it opened. */
public final class ConsentForm$3 implements DialogInterface.OnShowListener {
    public final ConsentForm form;

    public ConsentForm$3(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        form.listener.onConsentFormOpened();
    }
}
