package com.priverex.quotebiocaption.Notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Each new device token is only written to the log. Nothing in this class stores it or sends it
 * on.
 */
public class NotificationIdService extends FirebaseMessagingService {

    public static final String TAG="MyFirebaseIIDService";
    @Override
    public void onNewToken(String token) {
        //this is called by System so here you can get the Generated device token id
        Log.d(TAG, "NEW_TOKEN"+token);

    }
}
