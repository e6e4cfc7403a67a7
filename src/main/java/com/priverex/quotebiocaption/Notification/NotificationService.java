/*
 * Turns each incoming message into a system notification. onMessageReceived reads the title and
 * body, and showNotification builds a notification that opens nav_caption for the category named
 * by the title when tapped. The channel is created before posting on Android O and later, and
 * every post uses the same fixed id.
 */
package com.priverex.quotebiocaption.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import b.i.a.l;

import c.d.d.p.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.priverex.quotebiocaption.R;
import com.priverex.quotebiocaption.nav_caption;

public class NotificationService extends FirebaseMessagingService {

    public String myTitle,myBody;

    /**
     * Builds a notification that opens nav_caption with the "Notification_Title" extra set to
     * "yes" and the "cat" extra set to the title, so the captions of that category are listed.
     */
    private void showNotification(String title,String description){
        Intent intent=new Intent(this, nav_caption.class);
        intent.putExtra("Notification_Title","yes");
        intent.putExtra("cat",title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras, so a tap always carries the latest title as "cat".
        PendingIntent pendingIntent=PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        Uri sound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        l builder=new l(this,"com.priverex.quotebiocaption.QBC");

        builder.N.icon=R.drawable.ic_notifications_black_24dp;
        builder.a(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
        builder.c(title);
        builder.b(description);
        builder.a(sound);
        builder.f=pendingIntent;
        builder.a(true);

        NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            // The channel id matches the string passed to the builder above; on O and later a
            // notification aimed at a channel that does not exist is not shown, which is why the
            // channel is created before notify.
            NotificationChannel channel=new NotificationChannel("com.priverex.quotebiocaption.QBC","QBC", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Id 0 for every post means a new message replaces a notification still showing from the
        // previous one.
        notificationManager.notify(0, builder.a());

    }

    /**
     * Reads the "title" and "body" values from remoteMessage.h() and posts them; the title also
     * serves as the category name that nav_caption is opened with.
     */
    @Override
    public void onMessageReceived(b_2 remoteMessage) {
        Log.d("Jay", "Hi this");
        myTitle = remoteMessage.h().get("title");
        myBody = remoteMessage.h().get("body");

        showNotification(myTitle, myBody);
    }
}
