/*
 * Runs on a worker thread when the reminder alarm fires and posts the alarm notification built by
 * NotificationHelper.
 */
package com.talvivia.vinenglish2020.utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

public class SchedulingService extends IntentService {

    private static final int NOTIFICATION_ID = 1000;

    public SchedulingService() {
        // IntentService uses this name for its worker thread.
        super(SchedulingService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        Notification not = NotificationHelper.buildAlarmNotification(this, "vinenglish Trip", "Đã đến giờ đặt chuyến. Vui lòng xem lại thông tin!");
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting under id 3 replaces the confirmation that ReminderScheduler showed with the same
        // id.
        nm.notify(3, not);
    }
}
