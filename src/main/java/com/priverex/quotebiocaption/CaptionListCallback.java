package com.priverex.quotebiocaption;

import c.d.d.e.m;

import java.util.List;

/**
 * Type holder for reading a list of captions.
 */
class CaptionListCallback extends m<List<Caption>> {
    /**
     * Strong reference, so the activity stays reachable as long as this callback is.
     */
    private final nav_caption activity;

    CaptionListCallback(nav_caption activity) {
        this.activity = activity;
    }
}
