/*
 * Exercises the notification features against the test backend under Robolectric: the announcement
 * list and its pull-to-refresh, a push message handled by FCMService, and the reminder alarm. Each
 * test starts from Backend.start() and builds its expected values by calling the same ApiClient
 * service the screens use, so the checks hold whatever data the backend holds. System effects are
 * read back through Robolectric shadows of NotificationManager, AlarmManager and PendingIntent
 * rather than through real system services.
 */
package com.talvivia.vinenglish2020.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Announcement;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.notification.FCMService;
import com.talvivia.vinenglish2020.ui.notification.NotificationActivity;
import com.talvivia.vinenglish2020.utils.ReminderScheduler;
import com.talvivia.vinenglish2020.utils.SchedulingService;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The announcements, a push message and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the push and reminder tests, which read posted notifications back through this
     * manager's shadow.
     */
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Scrolls to the row first so its view holder is bound, then idles the main looper so the
     * layout pass runs; without both, findViewHolderForAdapterPosition returns null for off-screen
     * rows and the call throws.
     */
    private static TextView title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle);
    }

    /** The drawer's intent lists the announcements, unread ones with a dot; pulling down reloads. */
    @Test
    public void listsAnnouncements() throws Exception {
        Backend.signIn("1");
        List<Announcement> expected = ApiClient.getService().getNotifications(1).execute().body().getData();
        // At least two announcements are needed, otherwise the loop and the reload check would
        // prove little.
        assertTrue(expected.size() > 1);
        NotificationActivity screen = Backend.launch(new Intent(context, NotificationActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcvNotification);
        // The adapter is set only after the screen's own request returns, so its count is checked
        // only once it exists.
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            TextView title = title(list, i);
            assertEquals(expected.get(i).getTitle(), title.getText().toString());
            // Index 2 of the compound drawables is the right-hand one; an announcement with read
            // status 0 must show it, while status 1 must leave it null.
            boolean dot = title.getCompoundDrawables()[2] != null;
            assertEquals(expected.get(i).getReadStatus() != 1, dot);
        }

        // The reload installs a new adapter, so a change of identity from this one marks the end
        // of the refresh.
        RecyclerView.Adapter first = list.getAdapter();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe);
        // SwipeRefreshLayout has no public getter for its listener, so the private field is read
        // by reflection and onRefresh is called directly instead of simulating a drag.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(swipe)).onRefresh();
        // The spinner must be on right after onRefresh and off again once the new list is in
        // place.
        assertTrue(swipe.isRefreshing());
        Backend.await(() -> list.getAdapter() != first);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    /** A push's data posts a notification whose tap opens Home on the notifications; a new token is kept. */
    @Test
    public void pushMessageOpensNotifications() {
        Backend.signIn("2");
        String data = "{\"title\":\"Lịch học mới\",\"content\":\"Xem lịch\",\"date\":\"2020-05-01 08:00\",\"read_status\":0}";
        // Mimics the intent a push delivers: the RECEIVE action with the payload as JSON under the
        // "data" extra.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender").putExtra("data", data);
        Robolectric.buildService(FCMService.class, push).create().startCommand(0, 1);

        // The push notification is expected under id 0.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertNotNull(posted);
        assertEquals("Lịch học mới", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // The tap intent opens MainActivity, which must in turn start NotificationActivity.
        MainActivity home = Backend.launch(tap);
        assertEquals(NotificationActivity.class.getName(), Backend.awaitNext(home).getComponent().getClassName());

        // A NEW_TOKEN intent carries the token in its "token" extra; the service must store it
        // under "tokenFCM" in the app settings.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-123");
        Robolectric.buildService(FCMService.class, token).create().startCommand(0, 2);
        assertEquals("tok-123", AppController.getInstance().getSettings().getString("tokenFCM"));
    }

    /** The reminder: scheduleReminder sets an alarm at the time; the alarm's service posts the alarm notification. */
    @Test
    public void reminderAlarmPostsNotification() {
        Calendar at = Calendar.getInstance();
        // Two hours ahead, so the alarm lies safely in the future.
        at.add(Calendar.HOUR_OF_DAY, 2);
        ReminderScheduler.scheduleReminder(context, at);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time must match the calendar to the millisecond, so the scheduler may not
        // round it.
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SchedulingService.class.getName(), fired.getComponent().getClassName());

        // Whatever sits under id 3 before the service runs, possibly null, is kept so the wait
        // below detects a new notification by a change of reference.
        Notification confirmation = shadowOf(notifications).getNotification(3);
        Robolectric.buildService(SchedulingService.class, fired).create().startCommand(0, 1);
        Backend.await(() -> shadowOf(notifications).getNotification(3) != confirmation);
        assertEquals("Đã đến giờ đặt chuyến. Vui lòng xem lại thông tin!",
                shadowOf(notifications).getNotification(3).extras.getString(Notification.EXTRA_TEXT));
    }
}
