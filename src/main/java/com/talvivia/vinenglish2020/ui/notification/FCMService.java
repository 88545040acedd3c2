/*
 * Receives Firebase Cloud Messaging pushes and token updates. For a data message, the "data" entry
 * is parsed as Announcement JSON with Gson and shown as a system notification, and the raw JSON is
 * passed along to the notification builder. A notification-type payload is only logged. Each new
 * registration token is written to the app settings under "tokenFCM".
 */
package com.talvivia.vinenglish2020.ui.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Announcement;
import com.talvivia.vinenglish2020.utils.NotificationHelper;

public class FCMService extends FirebaseMessagingService {
    String logTag = "FCM SERVICE ----- ";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(logTag, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d(logTag, "Message data payload: " + remoteMessage.getData());
            String data = remoteMessage.getData().get("data");
            // Only the "data" entry is read, so other keys in the payload are ignored and a
            // message without it posts nothing.
            if (data != null) {
                Announcement announcement = new Gson().fromJson(data, Announcement.class);
                if (announcement != null) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // The fixed id 0 makes each new announcement replace the one already shown
                    // instead of stacking.
                    notificationManager.notify(0, NotificationHelper.buildNotification(this, announcement.getTitle(), announcement.getContent(), data));
                }
            }
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtils.e(logTag, token);
        // Other code can read the token from the app settings, and a later token rotation calls
        // this method again with the new value.
        AppController.getInstance().getSettings().put("tokenFCM", token);
    }
}
