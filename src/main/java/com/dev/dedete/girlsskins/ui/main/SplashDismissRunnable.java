/*
 * Removes the splash overlay from layout when run; because it touches a view, it belongs on the
 * main thread once _binding is set.
 */
package com.dev.dedete.girlsskins.ui.main;

import android.view.View;

import com.dev.dedete.girlsskins.ui.activities.MainActivity;

/**
 * Hides the main screen's splash view.
 */
public final class SplashDismissRunnable implements Runnable {
    public final MainActivity activity;

    public SplashDismissRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity._binding.layoutSplash.setVisibility(View.GONE);
    }
}
