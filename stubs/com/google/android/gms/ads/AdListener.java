// Stand-in for the Google Mobile Ads service, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/**
 * Told of an ad's events. The stand-in reports only the close of an interstitial.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
