/*
 * Schedules an alarm-clock alarm that starts SchedulingService at the given time, then immediately
 * posts a confirmation notification. The current request code travels to SchedulingService as the
 * "type" extra.
 */
package com.talvivia.vinenglish2020.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class ReminderScheduler {

    /**
     * The static counter gives each reminder its own request code, so FLAG_UPDATE_CURRENT creates
     * a separate PendingIntent each time instead of replacing the earlier alarm. The counter
     * restarts at 1 with the process.
     */
    private static int requestCode = 1;

    public static void scheduleReminder(Context context, Calendar calendar) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SchedulingService.class);
        intent.putExtra("type", requestCode);
        PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        requestCode++;
        alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent), pendingIntent);
        Notification not = NotificationHelper.buildNotification(context, "vinenglish Trip", "Hệ thống đã ghi nhận chuyến đi đặt trước của bạn!");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 3 is also used by SchedulingService, so the alarm notification later replaces this
        // confirmation.
        nm.notify(3, not);
    }

}
