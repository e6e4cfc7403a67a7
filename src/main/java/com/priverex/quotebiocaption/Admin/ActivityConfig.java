package com.priverex.quotebiocaption.Admin;

/**
 * Build settings. ADMIN_APP shows the home screen's add button, which opens insertForm; APP_ID
 * and AD_VIDEO are the rewarded-video app and ad unit ids.
 */
public class ActivityConfig {
    public static boolean ADMIN_APP = false;
    public static final String APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String AD_VIDEO = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
}
