/*
 * AdsManager calls onConsentReady from setPersonalizedAds each time after it builds an ad request.
 */
package app.skins.main.core.ads;

public interface ConsentListener {

    void onConsentReady();

}
