// Stand-in for the Google Mobile Ads service, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/**
 * A request for an ad. The stand-in sends nothing anywhere.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Drops the id, which the real builder records.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
