// Stand-in for Facebook Audience Network's Ad interface: a plain ad stand-in.
package com.facebook.ads;

public interface Ad {
}
