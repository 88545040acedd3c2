/*
 * Checks a course's review list, the form for writing a review, and the logout taken when no
 * session is stored. Expected reviews are fetched from the backend through the same ApiClient call
 * the screen uses. The course id travels between screens as the int extra "msg".
 */
package com.talvivia.vinenglish2020.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Review;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.ui.feedback.FeedbackActivity;
import com.talvivia.vinenglish2020.ui.feedback.MakeNewFeedbackActivity;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A course's reviews, and writing one. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Fetches through the API so the expected list comes straight from the backend rather than
     * from fixed values.
     */
    private static List<Review> reviews(int courseId) throws Exception {
        return ApiClient.getService().getFeedbacks(courseId).execute().body().getData();
    }

    /** CourseOverviewActivity's intent lists the course's reviews; "write" opens the form for it. */
    @Test
    public void listsReviewsAndOpensTheForm() throws Exception {
        Backend.signIn("2");
        List<Review> expected = reviews(201);
        assertTrue(expected.size() > 1);
        FeedbackActivity screen = Backend.launch(new Intent(context, FeedbackActivity.class).putExtra("msg", 201));
        RecyclerView list = screen.findViewById(R.id.rcvNewCourse);
        // Waiting for the child count to equal the list size ensures every row is laid out, so
        // each view holder below is non-null; this relies on all rows fitting on screen at once.
        Backend.await(() -> list.getAdapter() != null && list.getChildCount() == expected.size());
        for (int i = 0; i < expected.size(); i++) {
            TextView content = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvContent);
            assertEquals(expected.get(i).getContent(), content.getText().toString());
        }

        screen.findViewById(R.id.write).performClick();
        Intent next = Backend.awaitNext(screen);
        assertEquals(MakeNewFeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail, so the form must receive course 201.
        assertEquals(201, next.getIntExtra("msg", 0));
    }

    /** The rating and text are stored on the backend, a toast thanks, and Home opens. */
    @Test
    public void writesAReview() throws Exception {
        Backend.signIn("3");
        // Counting before submitting keeps the +1 check valid however many reviews course 103
        // already has.
        int before = reviews(103).size();
        MakeNewFeedbackActivity screen = Backend.launch(new Intent(context, MakeNewFeedbackActivity.class).putExtra("msg", 103));
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(4f);
        ((EditText) screen.findViewById(R.id.tvContent)).setText("Khóa học rất hay");
        screen.findViewById(R.id.submit).performClick();

        Intent next = Backend.awaitNext(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(context.getString(R.string.feedback_sc), ShadowToast.getTextOfLatestToast());
        List<Review> after = reviews(103);
        assertEquals(before + 1, after.size());
        // setRating(4f) must come back from the backend as a star value of 4.0 alongside the text.
        assertTrue(after.stream().anyMatch(r -> "Khóa học rất hay".equals(r.getContent()) && r.getStar() == 4.0));
    }

    /** Without a stored session the review list is not requested and the user is logged out. */
    @Test
    public void reviewsWithoutSessionLogOut() {
        // Clearing the stored profile leaves no session, so the screen must open SplashActivity
        // and finish itself instead of requesting reviews.
        AppController.getInstance().setUserProfile(null);
        FeedbackActivity screen = Backend.launch(new Intent(context, FeedbackActivity.class).putExtra("msg", 201));
        Intent next = Backend.awaitNext(screen);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
