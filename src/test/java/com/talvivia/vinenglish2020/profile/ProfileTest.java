/*
 * Robolectric tests for the profile screen and the profile edit screen. They run against the
 * backend that ApiClient reaches after Backend.start, and compare every shown value with the same
 * user read directly through profile(). Each test signs a user in with Backend.signIn, launches a
 * screen, and waits with Backend.await before asserting, because the screens fill their views only
 * after the network answers. Started screens are read back through next(), which pops
 * Robolectric's two started-activity queues together. Picker and cropper answers are handed back
 * with receiveResult, in the order the app asks for them. The AppController singleton's settings
 * and cached user, and ApiClient's static service, are shared between the app and the tests, so
 * tests that change backend data or that field restore them in finally blocks.
 */
package com.talvivia.vinenglish2020.profile;

import static com.talvivia.vinenglish2020.Backend.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.ui.achivement.AchievementActivity;
import com.talvivia.vinenglish2020.ui.favourite.newcourse.FavouriteActivity;
import com.talvivia.vinenglish2020.ui.notification.NotificationActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.tabprofile.profile.ProfilesActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The profile and editing it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The storage permissions in the order the profile screen must request them. assertArrayEquals
     * compares by position, so a request that names read before write fails.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The edit screen has the same simple name as the imported profile screen, so it is named by
     * its full package path. The failure loops use this constant, while other places spell the
     * name out.
     */
    private static final Class<?> EDIT = com.talvivia.vinenglish2020.ui.tabprofile.update.ProfilesActivity.class;

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, because profile() and every screen here reach the backend through
        // ApiClient.
        Backend.start();
    }

    /**
     * Reads the user directly from the backend, not from the app's cached profile, so screens are
     * compared with what the server holds. execute() blocks on the test thread. On an error answer
     * Retrofit's body() is null, so the chained getData() throws and the test fails at once.
     */
    private static User profile(String id) throws Exception {
        return ApiClient.getService().getProfile(id, 1).execute().body().getData();
    }

    /** The next activity the app started (for a result or not); Robolectric keeps both in one order. */
    private static Intent next(Activity screen) {
        // The entry popped from the plain queue is discarded. Popping it keeps that queue in step
        // with the for-result queue, so a later getNextStartedActivity in the same test does not
        // see a launch already returned here.
        shadowOf(screen).getNextStartedActivity();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        // Null when nothing was started since the last call. Otherwise returns the intent itself,
        // which receiveResult needs in order to match an answer to its request.
        return next == null ? null : next.intent;
    }

    private static String nextScreen(Activity screen) {
        Intent next = next(screen);
        // Null only when nothing started. A launch with no component (an implicit intent) would
        // throw a NullPointerException here instead.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Name, points and achievements from the backend, the music switch, the rows, refresh and logout. */
    @Test
    public void profileShowsUserAndOpensRows() throws Exception {
        Backend.signIn("2");
        AppController.getInstance().getSettings().put("music", false); // as a login leaves it
        // the host's media info for the base class's music (Robolectric plays no sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Fetched before the launch, so the expected values come from the backend and not from
        // anything the screen later caches.
        User expected = profile("2");
        ProfilesActivity screen = Backend.launch(new Intent(context, ProfilesActivity.class));
        TextView name = screen.findViewById(R.id.tvName);
        // The profile arrives asynchronously. Reading the name before it is non-empty would only
        // see the layout's empty text.
        Backend.await(() -> name.getText().length() > 0);
        assertEquals(expected.getName(), name.getText().toString());
        // Points are shown with a space before "pts": a point count of 40 must read "40 pts".
        assertEquals(expected.getPoint() + " pts", ((TextView) screen.findViewById(R.id.tvPoint)).getText().toString());
        assertEquals(expected.getAchievement().size(), ((RecyclerView) screen.findViewById(R.id.rcvAchive)).getAdapter().getItemCount());

        // the switch plays and pauses at once
        Switch music = screen.findViewById(R.id.sw);
        // Checks the starting state set above: the switch is off and nothing is playing.
        assertFalse(music.isChecked() || screen.getMusicPlayer().isPlaying());
        click(screen, R.id.sw);
        // The default given to getBoolean is the opposite of the expected value, here and below. A
        // missing "music" key therefore cannot make the assertion pass.
        assertTrue(AppController.getInstance().getSettings().getBoolean("music", false));
        assertTrue(screen.getMusicPlayer().isPlaying());
        // The second click must undo both effects: the setting becomes false and playback pauses.
        click(screen, R.id.sw);
        assertFalse(AppController.getInstance().getSettings().getBoolean("music", true));
        assertFalse(screen.getMusicPlayer().isPlaying());

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe);
        // No swipe gesture is simulated. The spinner is switched on by hand and onRefresh is
        // called directly, then the test waits for the screen to switch it off when its reload
        // ends.
        swipe.setRefreshing(true);
        screen.onRefresh();
        Backend.await(() -> !swipe.isRefreshing());

        // Each view and the screen it opens are paired by index, so both arrays must keep the same
        // length and order.
        int[] rows = {R.id.layoutFav, R.id.layoutNoti, R.id.layoutAchive, R.id.layoutProfile, R.id.imgBtn_Search_toolbar};
        Class<?>[] opened = {FavouriteActivity.class, NotificationActivity.class, AchievementActivity.class,
                com.talvivia.vinenglish2020.ui.tabprofile.update.ProfilesActivity.class, SearchActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // nextScreen pops the launch, so each pass sees only the screen started by its own
            // click.
            click(screen, rows[i]);
            assertEquals(opened[i].getName(), nextScreen(screen));
        }

        // the avatar at the first tap: storage, then the camera, allowed; picked, cropped by the cropper's stand-in, uploaded
        String oldAvatar = expected.getAvatar();
        // The relative source path resolves against the working directory, so the test must run
        // from the folder that holds stubs. Files.copy throws if the target file already exists.
        File picked = new File(context.getCacheDir(), "avatar.png");
        Files.copy(Paths.get("stubs/backend/data/media/image.png"), picked.toPath());
        click(screen, R.id.imgAvt);
        // The first permission answer must cover exactly the two storage permissions. Only after
        // that comes a separate answer for the camera, because this screen asks in two steps.
        assertArrayEquals(STORAGE, Backend.answer(screen, STORAGE));
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, Backend.answer(screen, Manifest.permission.CAMERA));
        Intent picker = next(screen);
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Answers as the picker would: a one-item list holding the copied file's path, under
        // KEY_SELECTED_PHOTOS.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(picked.getPath()))));
        Intent crop = next(screen);
        // setup() runs the cropper through its lifecycle, so it has set a result intent for the
        // screen by the time the next line reads it.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // the upload is stored, and the profile reloaded with it
        Backend.await(() -> !oldAvatar.equals(AppController.getInstance().getUserProfile().getAvatar()));
        // The cached avatar must match the backend's new value, not merely differ from the old
        // one.
        assertEquals(profile("2").getAvatar(), AppController.getInstance().getUserProfile().getAvatar());

        // Logout must start the splash, clear the cached user and the stored "profile" setting,
        // and finish this screen.
        click(screen, R.id.layoutLogout);
        assertEquals(SplashActivity.class.getName(), nextScreen(screen));
        assertNull(AppController.getInstance().getUserProfile());
        assertEquals("", AppController.getInstance().getSettings().getString("profile", ""));
        assertTrue(screen.isFinishing());
    }

    /** The edit screen saves a new name and uploads the picked, cropped avatar; the profile shows both. */
    @Test
    public void editProfileSavesNameAndUploadsCroppedAvatar() throws Exception {
        Backend.signIn("3");
        // Kept for the finally block, which writes it back.
        String oldName = profile("3").getName();
        // Built with an ActivityController instead of Backend.launch, so the test can later pause
        // and resume this screen to come back to it.
        ActivityController<ProfilesActivity> profileScreen =
                Robolectric.buildActivity(ProfilesActivity.class, new Intent(context, ProfilesActivity.class)).setup();
        click(profileScreen.get(), R.id.layoutProfile);
        // The edit screen is built from the exact intent the profile row started, so any extras
        // the profile screen passes reach it.
        Activity edit = Backend.launch(next(profileScreen.get()));
        TextView name = edit.findViewById(R.id.name_txt);
        Backend.await(() -> name.getText().length() > 0);
        assertEquals(oldName, name.getText().toString());
        assertEquals("0901000003", ((TextView) edit.findViewById(R.id.phone_txt)).getText().toString());

        // The rename changes shared backend data, so the finally block restores the name however
        // the steps below end.
        try {
            ((TextView) edit.findViewById(R.id.name_txt_1)).setText("Châu Đổi Tên");
            click(edit, R.id.btnSave);
            // Saving is asynchronous. The displayed name changes only once the update is answered;
            // the backend's copy is checked after that.
            Backend.await(() -> name.getText().toString().equals("Châu Đổi Tên"));
            assertEquals(context.getString(R.string.update_infor_success_txt), ShadowToast.getTextOfLatestToast());
            assertEquals("Châu Đổi Tên", profile("3").getName());

            String oldAvatar = profile("3").getAvatar();
            File picked = new File(context.getCacheDir(), "picked.png");
            Files.copy(Paths.get("stubs/backend/data/media/image.png"), picked.toPath());
            click(edit, R.id.profile_image);
            // Unlike the profile screen, this screen asks for the camera and write storage in a
            // single request, in that order.
            String[] pick = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            assertArrayEquals(pick, Backend.answer(edit, pick));
            Intent picker = next(edit);
            assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(picked.getPath()))));
            // the cropper's stand-in crops what the app handed it, and its answer goes back as the system would
            Intent crop = next(edit);
            CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
            Intent cropped = shadowOf(cropper).getResultIntent();
            // The crop must have succeeded before its result is forwarded to the edit screen.
            assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
            shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, cropped);
            Backend.await(() -> !oldAvatar.equals(AppController.getInstance().getUserProfile().getAvatar()));
            String avatar = profile("3").getAvatar();
            assertEquals(avatar, AppController.getInstance().getUserProfile().getAvatar());
            // Downloads the stored avatar from its URL with a plain client, so the app's own state
            // plays no part.
            byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute().body().bytes();
            // The cropper's result holds the output file as a Uri under "CROP_IMAGE_EXTRA_RESULT",
            // and its path names the file on disk.
            File croppedFile = new File(((Uri) cropped.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")).getPath());
            // Byte equality requires the upload to be exactly the cropper's output file.
            assertArrayEquals(Files.readAllBytes(croppedFile.toPath()), uploaded);

            click(edit, R.id.btnBack);
            assertTrue(edit.isFinishing());
            // Pausing and resuming the kept profile screen stands for coming back to it. The
            // awaited name shows that the screen reloads on resume.
            profileScreen.pause().resume();
            TextView profileName = profileScreen.get().findViewById(R.id.tvName);
            Backend.await(() -> profileName.getText().toString().equals("Châu Đổi Tên"));
        } finally {
            // Sends the original name back as id and name request bodies through updateProfile.
            // Its answer is not checked.
            Map<String, RequestBody> restore = new HashMap<>();
            restore.put("id", ApiClient.toRequestBody("3"));
            restore.put("name", ApiClient.toRequestBody(oldName));
            ApiClient.getService().updateProfile(restore).execute();
        }
    }

    /** No session or an unknown user: the spinners still stop, the edit screen logs out; no image means no upload. */
    @Test
    public void failuresStopSpinnerLogOutAndUploadNothing() throws Exception {
        // No user is signed in yet, so both screens start without a stored profile.
        for (Class<?> type : new Class<?>[]{ProfilesActivity.class, EDIT}) {
            Activity open = Backend.launch(new Intent(context, type));
            SwipeRefreshLayout pull = open.findViewById(R.id.swipe);
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) open).onRefresh();
            // There is no wait here: without a profile, the spinner must already be off when
            // onRefresh returns.
            assertFalse("no stored profile: the spinner stops", pull.isRefreshing());
        }
        // A user id the backend does not know, so the load fails.
        Backend.signIn("999");
        ProfilesActivity screen = Backend.launch(new Intent(context, ProfilesActivity.class));
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe);
        swipe.setRefreshing(true);
        screen.onRefresh();
        Backend.await(() -> !swipe.isRefreshing());
        assertEquals("", ((TextView) screen.findViewById(R.id.tvName)).getText().toString());

        Activity edit = Backend.launch(new Intent(context, com.talvivia.vinenglish2020.ui.tabprofile.update.ProfilesActivity.class));
        // With an unknown user, the edit screen must finish by itself and start the splash.
        Backend.await(() -> edit.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextScreen(edit));

        Backend.signIn("1");
        String avatar = profile("1").getAvatar();
        Activity edit2 = Backend.launch(new Intent(context, com.talvivia.vinenglish2020.ui.tabprofile.update.ProfilesActivity.class));
        click(edit2, R.id.profile_image);
        // The answer names no permission, so nothing is granted; as asserted next, no picker may
        // start.
        Backend.answer(edit2);
        assertNull("denied, no picker", next(edit2));
        click(edit2, R.id.profile_image);
        Backend.answer(edit2, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent picker = next(edit2);
        // A path that does not exist must only show the missing-file toast and start no cropper.
        shadowOf(edit2).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList("/no/such.png"))));
        assertEquals("File không tồn tại.", ShadowToast.getTextOfLatestToast());
        assertNull("no cropper", next(edit2));
        File picked = new File(context.getCacheDir(), "picked.png");
        Files.copy(Paths.get("stubs/backend/data/media/image.png"), picked.toPath());
        // The same picker intent is answered again, now with a real file. receiveResult matches
        // the answer to its request through that intent, so this time the cropper starts.
        shadowOf(edit2).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(picked.getPath()))));
        // next(edit2) is that cropper launch, and it is cancelled with no result data.
        shadowOf(edit2).receiveResult(next(edit2), Activity.RESULT_CANCELED, null);
        // Advances the main looper by a second, so any work posted after the cancel has run before
        // the backend is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a cancelled crop uploads nothing", avatar, profile("1").getAvatar());
    }

    /** With the backend out of reach, both screens show the error and keep the session. */
    @Test
    public void networkFailureShowsErrorAndKeepsSession() throws Exception {
        Backend.signIn("2");
        // Reflection reaches ApiClient's private static cached service, so it can be cleared and
        // put back afterwards.
        Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        Object live = service.get(null);
        String url = System.getProperty("backend.url");
        // The cached service is cleared and backend.url changed together, so that a rebuilt
        // service points at an address with no server. This relies on the rebuild reading that
        // property.
        service.set(null, null);
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        try {
            for (Class<?> type : new Class<?>[]{ProfilesActivity.class, EDIT}) {
                // Cleared before each screen, so the wait below sees only that screen's toast.
                ShadowToast.reset();
                Activity open = Backend.launch(new Intent(context, type));
                // Waits for either outcome, so a screen that logs out cannot hang the test. The
                // next assertion then requires the session to have been kept.
                Backend.await(() -> open.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
                assertFalse(open.isFinishing());
            }
        } finally {
            // Restores the live service and URL for the tests that follow, whatever happened
            // above.
            service.set(null, live);
            System.setProperty("backend.url", url);
        }
    }
}
