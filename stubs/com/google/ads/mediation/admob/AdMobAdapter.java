package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK's AdMob adapter: the key of the request's AdMob extras. */
public final class AdMobAdapter {
}
