/*
 * Mutable static ad ids, a content URL and feature flags. SplashScreenActivity overwrites all but
 * calificanosya from its remote JSON config, and the activities read them at creation.
 */
package com.quatano.myapp.recyclerview;

public class Constans {

    public static String Url = "";

    public static boolean calificanosya= false;

    public static boolean FbAds = false;
    public static String BannerFB = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String intertisFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    public static boolean AdmobAds = true;
    public static String BannerAdmob = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String intertisAdmob = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static boolean NewApp = false;

}
