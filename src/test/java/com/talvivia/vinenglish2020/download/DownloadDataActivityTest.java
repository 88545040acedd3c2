/*
 * Drives DownloadDataActivity under Robolectric with the Backend helper. Each test fetches a
 * course detail through ApiClient, parcels it into the "bundle" extra and launches the screen,
 * then answers its permission requests with Backend.answer. The first test follows a granted
 * download to the whole video file, the Room rows for every lesson, question and course, and the
 * intent to LearningActivity. The second denies the first requests and checks that nothing starts
 * until the download's own request is granted. setUp must run before any ApiClient call, and
 * tearDown drops the shared database instance.
 */
package com.talvivia.vinenglish2020.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.ui.download.DownloadDataActivity;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course download screen, started with its intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDataActivityTest {
    /**
     * The two storage permissions in the order the screen asks for them; assertArrayEquals
     * compares element by element, so the order matters.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Robolectric's application, used for intents, the package manager and MyDatabase.getInstance.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by open and read by the assertions that follow, so a test must call open before it uses
     * this field.
     */
    private CourseDetail course;

    @Before
    public void setUp() {
        // Started first, so that the "backend.url" property read on the next line is available.
        Backend.start();
        // Copies the backend address into "download.url", so the download and the API calls reach
        // the same server.
        System.setProperty("download.url", System.getProperty("backend.url"));
    }

    @After
    public void tearDown() {
        // MyDatabase keeps one instance; clearing it gives the next test a fresh one instead of
        // the instance this test filled.
        MyDatabase.clearInstance();
    }

    @Test
    public void downloadsTheCourseStoresItsLessonsAndStartsLearning() throws Exception {
        // open fetches course 101 and stores it in course before the title check reads it.
        DownloadDataActivity activity = open(101);
        assertEquals(course.getName(), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The user allows storage, then the camera that the download's RxPermissions asks for with it.
        assertArrayEquals(STORAGE, Backend.answer(activity, STORAGE));
        // Once storage is granted, a second request comes for CAMERA alone, and answering with
        // exactly that permission grants it.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, Backend.answer(activity, Manifest.permission.CAMERA));
        // Returns only when the stored file has the full length of the served sample.
        awaitDownloaded();
        // the screen shows its success panel on its own clock
        Backend.await(() -> activity.findViewById(R.id.layoutSuccess).getVisibility() == View.VISIBLE);

        // The course's topics, fetched one by one, are stored with their content; the course too.
        MyDatabase database = MyDatabase.getInstance(context);
        // Each lesson is looked up by its topic id as a String, the type findById takes; value
        // waits until Room delivers the row.
        for (Topic lesson : course.getLessons()) {
            Topic stored = value(database.lessonDao().findById(String.valueOf(lesson.getTopicId())));
            assertEquals(lesson.getName(), stored.getName());
            // Guards the inner loop, which with an empty content list would pass without checking
            // any question.
            assertFalse(stored.getContent().isEmpty());
            for (QuizQuestion question : stored.getContent()) {
                assertEquals(question.getQuestion(),
                        value(database.contentDao().findById(String.valueOf(question.getId()))).getQuestion());
            }
        }
        // The course row keeps its lessons list, which has as many entries as the fetched detail.
        assertEquals(course.getLessons().size(), value(database.courseStructureDao().findById("101")).getLessons().size());

        activity.findViewById(R.id.btnLogin).performClick();
        // Waits for the intent that the click starts.
        Intent next = Backend.awaitNext(activity);
        assertEquals(LearningActivity.class.getName(), next.getComponent().getClassName());
        // The course is passed on the same way it arrived: a Parcelable under "msg" inside the
        // "bundle" extra.
        assertEquals(101, ((CourseDetail) next.getBundleExtra("bundle").getParcelable("msg")).getId());
    }

    @Test
    public void aStorageDenialGoesOnToTheDownloadQuestion() throws Exception {
        // The download's own request, CAMERA then WRITE_EXTERNAL_STORAGE; answer returns it in
        // this order.
        String[] download = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        DownloadDataActivity activity = open(102);
        // Called with no permissions, answer grants none of what was asked and returns the
        // request.
        assertArrayEquals(STORAGE, Backend.answer(activity));
        // Denying the download's own question too leaves the screen as it was: no download, no question.
        assertArrayEquals(download, Backend.answer(activity));
        // After both denials no screen was started for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The video was never written.
        assertFalse(video().exists());

        // Opened again, a denial followed by Allow on the download's question starts the download.
        activity = open(102);
        assertArrayEquals(STORAGE, Backend.answer(activity));
        // Granting exactly the requested array is what lets the download run.
        assertArrayEquals(download, Backend.answer(activity, download));
        awaitDownloaded();
    }

    /**
     * The download's target under external storage, read by both tests and by awaitDownloaded.
     */
    private static File video() {
        return new File(Environment.getExternalStorageDirectory(), "movies/BigBuckBunny.mp4");
    }

    /** The sample video the backend stand-in serves ends up whole in storage. */
    private static void awaitDownloaded() {
        // Length of the local sample file, taken relative to the working directory; the download
        // counts as complete when the stored file has the same length.
        long size = new File("stubs/backend/data/media/video.mp4").length();
        Backend.await(() -> video().length() == size);
    }

    private DownloadDataActivity open(int courseId) throws Exception {
        // A synchronous Retrofit call; body().getData() is the CourseDetail that the intent
        // carries.
        course = ApiClient.getService().getCourseDetail(courseId, "1").execute().body().getData();
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg", course);
        Intent intent = new Intent(context, DownloadDataActivity.class).putExtra("bundle", bundle);
        // the manifest registers the screen, so the app's own intent reaches it
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
        return Backend.launch(intent);
    }

    /** The first non-null value the LiveData holds (Room computes it off the main thread). */
    @SuppressWarnings("unchecked")
    static <T> T value(LiveData<T> data) {
        // A one-element array lets the lambda store the value, because captured locals must be
        // effectively final.
        final Object[] box = new Object[1];
        // Observing starts Room's query, and each emitted value overwrites box[0].
        data.observeForever(v -> box[0] = v);
        // Returns on the first non-null value; a row that never appears keeps this waiting in
        // Backend.await.
        Backend.await(() -> box[0] != null);
        return (T) box[0];
    }
}
