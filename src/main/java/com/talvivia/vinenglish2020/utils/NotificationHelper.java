/*
 * Builds Notification objects from a title and a message through one shared builder. On Android 8
 * and later that builder first makes sure the "app" channel exists. The four-argument variant adds
 * a PendingIntent that opens MainActivity with the data; the other two only close themselves when
 * tapped. Nothing here posts a notification.
 */
package com.talvivia.vinenglish2020.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.ui.main.MainActivity;

/**
 * Builds the app's system notifications; the caller posts them.
 */
public class NotificationHelper {

    /**
     * Every notification built here goes to this one channel, created at default importance.
     */
    private static final String CHANNEL_ID = "app";

    /**
     * A push message. Tapping it opens MainActivity with the message's data under "noti_socket",
     * which makes MainActivity open the notifications.
     */
    public static Notification buildNotification(Context context, String title, String message, String data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("noti_socket", data);
        // With CLEAR_TOP, when MainActivity is already in the task, the activities above it are
        // finished and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT: when an equal pending intent already exists, it
        // is reused with its extras replaced by this data.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return builder(context, title, message).setContentIntent(pendingIntent).build();
    }

    /** A plain notice. */
    public static Notification buildNotification(Context context, String title, String message) {
        return builder(context, title, message).build();
    }

    /** The reminder's alarm: high priority, with the default sound. */
    public static Notification buildAlarmNotification(Context context, String title, String message) {
        // From Android 8, the channel's importance governs, so priority and default sound take
        // effect on older versions.
        return builder(context, title, message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();
    }

    private static NotificationCompat.Builder builder(Context context, String title, String message) {
        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second one, so every build may call this again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Auto-cancel removes the notification from the shade once it is tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
    }
}
