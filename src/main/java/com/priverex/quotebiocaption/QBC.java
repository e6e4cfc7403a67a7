/*
 * Runs once at app start: it passes the "post_push" string to FirebaseMessaging and stores this
 * Application in the static singleton field used by getInstance.
 */
package com.priverex.quotebiocaption;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

public class QBC extends Application {

    public static QBC singleton;

    /**
     * Once onCreate has run, this returns the application object Android created; it builds a new
     * QBC only while singleton is still null.
     */
    public static QBC getInstance(){
        if ( singleton == null ) {
            singleton = new QBC();
        }
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.a().a("post_push");

        singleton = this;
    }
}
