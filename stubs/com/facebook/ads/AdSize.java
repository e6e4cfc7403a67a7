// Stand-in for Facebook Audience Network's AdSize: a plain ad stand-in holding the one size the code uses.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
