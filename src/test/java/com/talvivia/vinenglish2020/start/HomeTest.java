/*
 * Robolectric tests for the home screen, MainActivity. They run against the backend with manifest
 * checking on, so any screen the app starts must be declared. storeProfile stores a user in
 * AppController as a login would, but with a chosen name; when the screen later shows the
 * backend's name, that proves the profile was refreshed on resume. The first test waits until the
 * name, both course lists and the avatar bitmap have all loaded. It then checks their contents and
 * the screens their rows open, and finally reads the profile directly from the backend to find the
 * push token the app sent. The second test clicks each drawer item and checks the screen it
 * starts.
 */
package com.talvivia.vinenglish2020.start;

import static com.talvivia.vinenglish2020.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.ui.achivement.AchievementActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.favourite.newcourse.FavouriteActivity;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.mycourse.MyCourseActivity;
import com.talvivia.vinenglish2020.ui.newcourse.NewCourseActivity;
import com.talvivia.vinenglish2020.ui.notification.NotificationActivity;
import com.talvivia.vinenglish2020.ui.privacy.PrivacyActivity;
import com.talvivia.vinenglish2020.ui.registercourse.RegisterCourseActivity;
import com.talvivia.vinenglish2020.ui.seasoncourse.SeasonCourseActivity;
import com.talvivia.vinenglish2020.ui.support.SupportActivity;
import com.talvivia.vinenglish2020.ui.tabprofile.profile.ProfilesActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        // a screen the app starts must be in the manifest, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** The user's stored profile, as a login leaves it. */
    private static void storeProfile(String userId, String staleName) throws Exception {
        // Starts from the backend's own record, so the name is the only field that differs from
        // it.
        User user = ApiClient.getService().getProfile(userId, 1).execute().body().getData();
        user.setName(staleName);
        AppController.getInstance().setUserProfile(user);
    }

    private static String opened(Activity from, int viewId) {
        // getNextStartedActivity gives null when the click started nothing, and the chained call
        // then throws, failing the test.
        click(from, viewId);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsUserAndCoursesSendsTheTokenAndOpensCourses() throws Exception {
        storeProfile("1", "Tên cũ");
        // The push token the app is expected to send. The end of the test checks it in the
        // backend's profile.
        AppController.getInstance().getSettings().put("tokenFCM", "fcm-home-1");
        MainActivity main = Backend.launch(new Intent(context, MainActivity.class));
        TextView name = main.findViewById(R.id.tvNameProfile);
        ImageView avatar = main.findViewById(R.id.imgAvatarProfile);
        RecyclerView newCourses = main.findViewById(R.id.rcvNewCourse);
        RecyclerView categories = main.findViewById(R.id.rcvCategory);
        // the name comes back from the refresh on resume; the avatar is the backend's image, not the placeholder colour
        Backend.await(() -> "Nguyễn Văn An".equals(name.getText().toString())
                && newCourses.getChildCount() > 1 && categories.getChildCount() == 3
                && avatar.getDrawable() instanceof BitmapDrawable);

        // Home shows points with no space: 40 points read "40pts", unlike the profile screen's "40
        // pts".
        assertEquals("40pts", ((TextView) main.findViewById(R.id.tvPoint)).getText().toString());
        // The adapter must hold four new courses, although the wait only required more than one
        // laid-out child.
        assertEquals(4, newCourses.getAdapter().getItemCount());
        assertEquals("Họp nhóm bằng tiếng Anh", title(newCourses, 0));
        assertEquals("Tiếng Anh gọi điện bán hàng", title(categories, 0));
        assertEquals("Chăm sóc khách hàng", title(categories, 2));

        // Tapping the second new course must open the course introduction, with 103 in the "msg"
        // extra.
        newCourses.getChildAt(1).performClick();
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(103, intro.getIntExtra("msg", 0));
        // The first category row must put 101 in "msg". Only the extra is checked, not which
        // screen it opens.
        categories.getChildAt(0).performClick();
        assertEquals(101, shadowOf(main).getNextStartedActivity().getIntExtra("msg", 0));
        assertEquals(NewCourseActivity.class.getName(), opened(main, R.id.viewMore));

        // Reads user 1's profile straight over HTTP, without going through the app. The whole body
        // is used as the failure message.
        String profile = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("backend.url") + "api/profile?user_id=1&type=1").build()).execute().body().string();
        assertTrue(profile, profile.contains("\"fcm_token\":\"fcm-home-1\""));
    }

    /**
     * The child index is the index among laid-out views, so it matches the adapter position only
     * while the list has not been scrolled.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        storeProfile("2", "Trần Thị Bình");
        MainActivity main = Backend.launch(new Intent(context, MainActivity.class));
        // Each pair holds a drawer item id and the screen that item must open.
        Object[][] items = {
                {R.id.nav_home, NewCourseActivity.class}, {R.id.nav_my_course, MyCourseActivity.class},
                {R.id.nav_season, SeasonCourseActivity.class}, {R.id.nav_regsiter, RegisterCourseActivity.class},
                {R.id.nav_fav, FavouriteActivity.class}, {R.id.nav_notify, NotificationActivity.class},
                {R.id.nav_profile, ProfilesActivity.class}, {R.id.nav_award, AchievementActivity.class},
                {R.id.nav_c_setting, SupportActivity.class}, {R.id.nav_driver, PrivacyActivity.class}};
        for (Object[] item : items) {
            // opened() clicks and then pops the launch, so each item is checked on its own.
            assertEquals(((Class<?>) item[1]).getName(), opened(main, (Integer) item[0]));
        }
    }
}
