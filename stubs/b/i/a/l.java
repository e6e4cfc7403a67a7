// Stand-in for AndroidX NotificationCompat.Builder: builds through the framework Notification.Builder on a channel.
package b.i.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class l {

    /** Holds the small icon the code sets in its icon field. */
    public Notification N = new Notification();
    /** The content intent. */
    public PendingIntent f;

    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private CharSequence title;
    private CharSequence text;
    private Uri sound;
    private boolean autoCancel;

    public l(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** setLargeIcon */
    public l a(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** setContentTitle */
    public l c(CharSequence title) {
        this.title = title;
        return this;
    }

    /** setContentText */
    public l b(CharSequence text) {
        this.text = text;
        return this;
    }

    /** setSound */
    public l a(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** setAutoCancel */
    public l a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** build */
    @SuppressWarnings("deprecation")
    public Notification a() {
        // Of N only the icon is read, while the library builder also carries over fields of its
        // notification such as when and defaults.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(N.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(f)
                .setAutoCancel(autoCancel);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        return builder.build();
    }
}
