/*
 * Robolectric tests that drive the course screens against the local BackendServer. Most tests
 * first read the expected data straight from the API through call, which runs Retrofit
 * synchronously on the test thread and fails on any code but 200. They then launch a screen and
 * compare what it shows. The screens' own answers arrive on the main looper, so every wait goes
 * through Backend.await. setUp resets the shared state before each test, and each test signs in
 * itself.
 */
package com.talvivia.vinenglish2020.courses;

import static com.talvivia.vinenglish2020.Backend.dialog;
import static com.talvivia.vinenglish2020.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.ContentCategories;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.chooselevel.ChooseLevelActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.courseoverview.CourseOverviewActivity;
import com.talvivia.vinenglish2020.ui.courseoverview.CourseOverviewLandscapeActivity;
import com.talvivia.vinenglish2020.ui.favourite.newcourse.FavouriteActivity;
import com.talvivia.vinenglish2020.ui.feedback.FeedbackActivity;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.ui.mycourse.MyCourseActivity;
import com.talvivia.vinenglish2020.ui.newcourse.NewCourseActivity;
import com.talvivia.vinenglish2020.ui.registercourse.RegisterCourseActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.seasoncourse.SeasonCourseActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.views.ActionDialog;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import retrofit2.Call;

/** Browsing courses, favourites, my courses, registering, the overviews and choosing a lesson. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    private Context app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The host's media player knows the app's sounds (the overviews create their music player).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
    }

    @Test
    public void newCoursesGridOpensCourseIntro() {
        Backend.signIn("1");
        // The expected list is fetched before the launch, from the same API the screen calls.
        List<Course> expected = call(api().getNewCourses("1"));
        Activity a = Backend.launch(intent(NewCourseActivity.class));
        RecyclerView grid = loaded(a, R.id.rcvNewCourse);
        // At least two courses are needed for position 1 to exist.
        assertTrue(expected.size() > 1);
        assertEquals(expected.size(), grid.getAdapter().getItemCount());
        // item lays the grid out at 1080 by 1920 first, so position 1 has a view holder to read.
        View second = item(grid, 1);
        assertEquals(expected.get(1).getName(), text(second, R.id.tvTitle));
        second.performClick();
        // assertOpens takes this intent off the list, so the toolbar click's intent is the next
        // one awaitNext sees.
        assertOpens(a, CourseIntroActivity.class, expected.get(1).getId());
        a.findViewById(R.id.imgBtn_Search_toolbar).performClick();
        assertEquals(SearchActivity.class.getName(), Backend.awaitNext(a).getComponent().getClassName());
    }

    @Test
    public void seasonCoursesFillFourRows() {
        Backend.signIn("1");
        // One getCourses answer holds all four rows: image, video, general and conversation.
        ContentCategories rows = call(api().getCourses("1"));
        Activity a = Backend.launch(intent(SeasonCourseActivity.class));
        assertEquals(rows.getImage().size(), count(a, R.id.rcvImageCourse));
        assertEquals(rows.getVideo().size(), count(a, R.id.rcvNewCourse));
        assertEquals(rows.getGeneral().size(), count(a, R.id.rcvMixCourse));
        RecyclerView conversation = loaded(a, R.id.rcvAudioCourse);
        assertTrue(rows.getConversation().size() > 1);
        assertEquals(rows.getConversation().size(), conversation.getAdapter().getItemCount());
        View second = item(conversation, 1);
        assertEquals(rows.getConversation().get(1).getName(), text(second, R.id.tvTitle));
        second.performClick();
        // Items in this row open the intro by getCourseId rather than getId.
        assertOpens(a, CourseIntroActivity.class, rows.getConversation().get(1).getCourseId());
    }

    @Test
    public void searchFiltersTopicsAndOpensCourseIntro() {
        Backend.signIn("1");
        // The search API is asked with the same query the test then types into the field.
        List<Topic> expected = call(api().searchCourses("1", "họp"));
        Activity a = Backend.launch(intent(SearchActivity.class));
        RecyclerView grid = loaded(a, R.id.rcvImageCourse);
        int all = grid.getAdapter().getItemCount();
        // andWait relies on each search answer installing a new adapter in the grid.
        andWait(grid, () -> ((EditText) a.findViewById(R.id.edtSearch)).setText("họp"));
        // The filter must narrow the list: more than one match, but fewer than the whole list.
        assertTrue(expected.size() > 1 && expected.size() < all);
        assertEquals(expected.size(), grid.getAdapter().getItemCount());
        // The back button replaces the adapter again, yet the filtered results must stay.
        andWait(grid, () -> a.findViewById(R.id.imgBtn_back_toolbar).performClick());
        assertEquals(expected.size(), grid.getAdapter().getItemCount());
        View first = item(grid, 0);
        assertEquals(expected.get(0).getName(), text(first, R.id.tvTitle));
        first.performClick();
        assertOpens(a, CourseIntroActivity.class, expected.get(0).getCourseId());
    }

    @Test
    public void searchWithNoMatchShowsAnEmptyGridAndClearingShowsAll() {
        Backend.signIn("1");
        // An empty query returns every topic, which is the count the cleared search must show
        // again.
        int total = call(api().searchCourses("1", "")).size();
        Activity a = Backend.launch(intent(SearchActivity.class));
        RecyclerView grid = loaded(a, R.id.rcvImageCourse);
        andWait(grid, () -> ((EditText) a.findViewById(R.id.edtSearch)).setText("zzzz"));
        assertEquals(0, grid.getAdapter().getItemCount());
        // The search toolbar button empties the field and brings back the whole list.
        andWait(grid, () -> a.findViewById(R.id.imgBtn_Search_toolbar).performClick());
        assertEquals("", text(a, R.id.edtSearch));
        assertEquals(total, grid.getAdapter().getItemCount());
    }

    @Test
    public void favouritesUntickIsStoredAndLeavesTheList() {
        Backend.signIn("3");
        List<Course> before = call(api().getFavouriteCourses("3"));
        assertTrue(before.size() > 1);
        RecyclerView list = loaded(Backend.launch(intent(FavouriteActivity.class)), R.id.rcvNewCourse);
        assertEquals(before.size(), list.getAdapter().getItemCount());
        // Every listed course is a favourite, so its tick starts checked.
        CheckBox tick = item(list, 0).findViewById(R.id.checkBox);
        assertTrue(tick.isChecked());
        tick.performClick();
        int id = before.get(0).getId();
        // Each round makes a synchronous call to the backend until the unticked course is gone
        // from user 3's favourites.
        Backend.await(() -> call(api().getFavouriteCourses("3")).stream().noneMatch(c -> c.getId() == id));
        // A new launch rebuilds the list from the backend, so the untick must have been stored.
        RecyclerView again = loaded(Backend.launch(intent(FavouriteActivity.class)), R.id.rcvNewCourse);
        assertEquals(before.size() - 1, again.getAdapter().getItemCount());
    }

    @Test
    public void myCoursesThreeTabsAndTheTickIsStored() {
        Backend.signIn("2");
        // getMyCourses modes used here: 0 for the all tab, 1 for the finished list and 2 for the
        // not-yet list.
        List<Course> all = call(api().getMyCourses("2", 0));
        List<Course> finished = call(api().getMyCourses("2", 1));
        Activity a = Backend.launch(intent(MyCourseActivity.class));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        RecyclerView allList = a.findViewById(R.id.rcvNewCourse);
        Backend.await(() -> allList.getAdapter().getItemCount() > 0);
        assertTrue(all.size() > 1);
        assertEquals(all.size(), allList.getAdapter().getItemCount());
        // one cell bound in turn to each course, as on recycling: its own code badge, the bar only when started
        RecyclerView.Adapter adapter = allList.getAdapter();
        // One holder is made once and rebound to every position, so whatever a bind sets for one
        // course must be undone for the next.
        RecyclerView.ViewHolder cell = adapter.createViewHolder(allList, 0);
        for (int i = 0; i < all.size(); i++) {
            adapter.bindViewHolder(cell, i);
            boolean started = all.get(i).getProgress() > 0;
            // Example: progress 0 puts the code in tvType3 and hides tvType2 and the bar; progress
            // above 0 uses tvType2 and shows the bar.
            TextView badge = cell.itemView.findViewById(started ? R.id.tvType2 : R.id.tvType3);
            assertEquals(all.get(i).getCode(), badge.getText().toString());
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertNotEquals(View.VISIBLE, cell.itemView.findViewById(started ? R.id.tvType3 : R.id.tvType2).getVisibility());
            assertEquals(started, cell.itemView.findViewById(R.id.progress_bar_).getVisibility() == View.VISIBLE);
        }
        tabs.getTabAt(2).select();
        RecyclerView done = a.findViewById(R.id.rcvNewCourseFinish);
        // The finished list becomes visible only after its tab is chosen, and its count must match
        // mode 1.
        Backend.await(() -> done.getVisibility() == View.VISIBLE);
        assertEquals(finished.size(), done.getAdapter().getItemCount());
        List<Course> notYetCourses = call(api().getMyCourses("2", 2));
        tabs.getTabAt(1).select();
        RecyclerView notYet = a.findViewById(R.id.rcvNewCourseNotYet);
        Backend.await(() -> notYet.getVisibility() == View.VISIBLE);
        assertEquals(notYetCourses.size(), notYet.getAdapter().getItemCount());
        // the tick is the not-yet tab's own course, not the all tab's course at that position
        CheckBox tick = item(notYet, 0).findViewById(R.id.checkBox);
        int id = notYetCourses.get(0).getId();
        // The course ids must differ, or a tick applied to the wrong list's course could not be
        // told apart.
        assertTrue(id != all.get(0).getId());
        int was = call(api().getCourse(id, "2")).getFavourite();
        assertEquals(was == 1, tick.isChecked());
        tick.performClick();
        // 1 - was flips 0 to 1 and 1 to 0, so the stored favourite must change either way.
        Backend.await(() -> call(api().getCourse(id, "2")).getFavourite() == 1 - was);
        // a tick the backend refuses as from an unknown session ends the session
        Backend.signIn("999");
        // This tick goes out as user 999, which the backend refuses, and the screen must then open
        // SplashActivity.
        tick.performClick();
        assertEquals(SplashActivity.class.getName(), Backend.awaitNext(a).getComponent().getClassName());
    }

    @Test
    public void myCoursesAnswersFillTheTabsTheyWereAskedFor() {
        Backend.signIn("2");
        int finished = call(api().getMyCourses("2", 1)).size();
        int notYet = call(api().getMyCourses("2", 2)).size();
        assertTrue(finished > 0);
        Activity a = Backend.launch(intent(MyCourseActivity.class));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Both tabs are chosen before either answer arrives, so two calls are in flight at once,
        // and each answer must fill the list of the tab that asked for it.
        tabs.getTabAt(2).select();
        tabs.getTabAt(1).select();
        RecyclerView done = a.findViewById(R.id.rcvNewCourseFinish);
        RecyclerView rest = a.findViewById(R.id.rcvNewCourseNotYet);
        Backend.await(() -> done.getAdapter().getItemCount() == finished && rest.getAdapter().getItemCount() == notYet);
    }

    @Test
    public void registerCourseCarouselAllAndDepartment() {
        // The profile comes from getProfile instead of signIn, and the department tab is compared
        // with getUserCourses("2").
        AppController.getInstance().setUserProfile(call(api().getProfile("3", 1)));
        List<Course> all = call(api().getAllCourses());
        List<Course> department = call(api().getUserCourses("2"));
        Activity a = Backend.launch(intent(RegisterCourseActivity.class));
        ViewPager pager = a.findViewById(R.id.viewPager);
        Backend.await(() -> pager.getAdapter() != null);
        assertEquals(all.size(), pager.getAdapter().getCount());
        // The first adapter is kept, so the tab switch can be detected by a new adapter.
        Object first = pager.getAdapter();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Backend.await(() -> pager.getAdapter() != first);
        assertTrue(department.size() > 1 && department.size() < all.size());
        assertEquals(department.size(), pager.getAdapter().getCount());
        // Laying out the pager creates its first page as child 0; that card's course is found by
        // its title, since it need not be the first department entry.
        layout(pager);
        View card = pager.getChildAt(0);
        String title = text(card, R.id.titleTextView);
        Course shown = department.stream().filter(c -> c.getName().equals(title)).findFirst().get();
        card.findViewById(R.id.layoutButton).performClick();
        assertOpens(a, CourseIntroActivity.class, shown.getId());
    }

    @Test
    public void courseIntroTicksFavouriteAndRegistersThenOpensOverview() {
        Backend.signIn("3");
        Course course = call(api().getCourse(203, "3"));
        // The "msg" extra carries the course id to the screen.
        Activity a = Backend.launch(intent(CourseIntroActivity.class).putExtra("msg", 203));
        TextView content = a.findViewById(R.id.tvContent);
        Backend.await(() -> content.getText().length() > 0);
        assertEquals(course.getDescription(), content.getText().toString());
        assertEquals(app.getString(R.string.reg), text(a, R.id.tvTitleButton));
        assertFalse(((CheckBox) a.findViewById(R.id.checkBox)).isChecked());
        // frameCb is tapped rather than the checkbox itself, and the favourite must then be stored
        // as 1.
        a.findViewById(R.id.frameCb).performClick();
        Backend.await(() -> call(api().getCourse(203, "3")).getFavourite() == 1);
        a.findViewById(R.id.btnsubmit).performClick();
        // A successful registration shows ActionDialog, whose button closes it and then opens the
        // landscape overview.
        Backend.await(() -> dialog() instanceof ActionDialog);
        assertEquals(1, call(api().getCourse(203, "3")).getRegister());
        dialog().findViewById(R.id.action_button).performClick();
        assertOpens(a, CourseOverviewLandscapeActivity.class, 203);
    }

    @Test
    public void courseIntroOfARegisteredCourseOpensOverviewStraightAway() {
        Backend.signIn("1");
        Activity a = Backend.launch(intent(CourseIntroActivity.class).putExtra("msg", 101));
        TextView button = a.findViewById(R.id.tvTitleButton);
        // An already registered course shows the start label, and its button opens the overview
        // without any dialog.
        Backend.await(() -> app.getString(R.string.start).contentEquals(button.getText()));
        a.findViewById(R.id.btnsubmit).performClick();
        assertOpens(a, CourseOverviewLandscapeActivity.class, 101);
    }

    @Test
    public void landscapeOverviewTabsAndConfirmedLessonOpensChooseLevel() {
        Backend.signIn("1");
        List<Topic> lessons = call(api().getCourseDetail(101, "1")).getLessons();
        Activity a = Backend.launch(intent(CourseOverviewLandscapeActivity.class).putExtra("msg", 101));
        RecyclerView list = loaded(a, R.id.rcvNewCourse);
        // Tab 0 lists the type 5 lessons and tab 1 the rest; both must be present for the split to
        // be tested.
        long vocabulary = lessons.stream().filter(t -> t.getType() == 5).count();
        assertTrue(vocabulary > 1 && vocabulary < lessons.size());
        assertEquals(vocabulary, list.getAdapter().getItemCount());
        assertEquals(vocabulary + " units", text(a, R.id.textView31));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals(lessons.size() - vocabulary, list.getAdapter().getItemCount());
        tabs.getTabAt(0).select();
        item(list, 1).performClick();
        // Tapping a lesson shows the alert, whose button opens ChooseLevelActivity with the course
        // detail and a position in a bundle.
        Dialog confirm = dialog();
        assertEquals(app.getString(R.string.alert_learning), text(confirm.getWindow().getDecorView(), R.id.alert_message));
        confirm.findViewById(R.id.alert_button).performClick();
        Intent next = Backend.awaitNext(a);
        assertEquals(ChooseLevelActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        assertEquals(101, ((CourseDetail) bundle.getParcelable("msg")).getId());
        // "pos": the first tab's position, which is the lesson's index while the course lists its type-5 lessons first
        Topic tapped = lessons.stream().filter(t -> t.getType() == 5).skip(1).findFirst().get();
        assertEquals(tapped.getTopicId(), lessons.get(bundle.getInt("pos")).getTopicId());
    }

    @Test
    public void portraitOverviewEnrolsAndLinksToReviews() {
        Backend.signIn("2");
        CourseDetail detail = call(api().getCourseDetail(203, "2"));
        Activity land = Backend.launch(intent(CourseOverviewLandscapeActivity.class).putExtra("msg", 203));
        loaded(land, R.id.rcvNewCourse);
        // tvDetail opens the portrait overview, which the test then launches from that intent.
        land.findViewById(R.id.tvDetail).performClick();
        Activity a = Backend.launch(Backend.awaitNext(land));
        assertEquals(detail.getLessons().size(), count(a, R.id.rcvLesson));
        assertEquals(app.getString(R.string.brand, detail.getDepartment()), text(a, R.id.tvDepartment));
        TextView submit = a.findViewById(R.id.tvSubmit);
        assertEquals(app.getString(R.string.reg), submit.getText().toString());
        submit.performClick();
        // The label changes to start once the registration answer arrives.
        Backend.await(() -> app.getString(R.string.start).contentEquals(submit.getText()));
        assertEquals(1, call(api().getCourse(203, "2")).getRegister());
        a.findViewById(R.id.tvStar).performClick();
        // The star opens FeedbackActivity with the course id.
        assertOpens(a, FeedbackActivity.class, 203);
    }

    @Test
    public void overviewsWhoseCourseFailedToLoadIgnoreTheirButtons() {
        Backend.signIn("1");
        // No course 999: each screen shows the error and has no course.
        Activity land = Backend.launch(intent(CourseOverviewLandscapeActivity.class).putExtra("msg", 999));
        Backend.await(() -> dialog() != null);
        // The landscape error dialog is closed before the tap; the portrait one is left showing,
        // and Backend.click still reaches the screen's views.
        dialog().dismiss();
        Backend.click(land, R.id.tvDetail);
        Activity a = Backend.launch(intent(CourseOverviewActivity.class).putExtra("msg", 999));
        Backend.await(() -> dialog() != null);
        Backend.click(a, R.id.tvStar);
        Backend.click(a, R.id.tvSubmit);
        // None of the portrait screen's taps may start an activity while it has no course.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void chooseLevelLoadsLessonsAndOpensLearning() {
        Backend.signIn("1");
        Bundle bundle = new Bundle();
        // The bundle has the shape the landscape overview sends: the course detail under "msg" and
        // a lesson position under "pos".
        bundle.putParcelable("msg", call(api().getCourseDetail(102, "1")));
        bundle.putInt("pos", 1);
        Activity a = Backend.launch(intent(ChooseLevelActivity.class).putExtra("bundle", bundle));
        // ChooseLevelActivity moves on by itself once its lessons are loaded, without any tap.
        Intent next = Backend.awaitNext(a);
        assertEquals(LearningActivity.class.getName(), next.getComponent().getClassName());
        Bundle sent = next.getBundleExtra("bundle");
        CourseDetail course = sent.getParcelable("msg");
        assertEquals(102, course.getId());
        // The lessons passed on must be those getLessons(102, 1, "1") returns, with "pos" handed
        // through unchanged.
        assertEquals(call(api().getLessons(102, 1, "1")).getLessons().size(), course.getLessons().size());
        assertEquals(1, sent.getInt("pos"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownOrMissingSessionLeadsBackToSplash() {
        Intent[] screens = {intent(NewCourseActivity.class), intent(SeasonCourseActivity.class),
                intent(SearchActivity.class), intent(FavouriteActivity.class), intent(MyCourseActivity.class),
                intent(CourseIntroActivity.class).putExtra("msg", 101)};
        for (Intent screen : screens) {
            // A refused session clears the stored profile, so each screen signs in as 999 again.
            Backend.signIn("999");
            Activity a = Backend.launch(screen);
            assertEquals(SplashActivity.class.getName(), Backend.awaitNext(a).getComponent().getClassName());
            // After a refusal, "profile" must read as an empty string.
            assertEquals("", AppController.getInstance().getSettings().getString("profile"));
        }
        // With no profile in memory, the intro screen must also lead back to splash.
        AppController.getInstance().setUserProfile(null);
        Activity a = Backend.launch(intent(CourseIntroActivity.class).putExtra("msg", 101));
        assertEquals(SplashActivity.class.getName(), Backend.awaitNext(a).getComponent().getClassName());
    }

    private Intent intent(Class<?> screen) {
        return new Intent(app, screen);
    }

    private static ApiService api() {
        return ApiClient.getService();
    }

    /**
     * Runs the Retrofit call synchronously on the test thread; a code other than 200 fails with
     * the server's message, and an IOException becomes an AssertionError.
     */
    private static <T> T call(Call<ApiResponse<T>> call) {
        try {
            ApiResponse<T> body = call.execute().body();
            assertEquals(body.getMessage(), 200, body.getCode());
            return body.getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertOpens(Activity from, Class<?> screen, int courseId) {
        Intent next = Backend.awaitNext(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A missing "msg" extra reads as 0 and fails against any real course id.
        assertEquals(courseId, next.getIntExtra("msg", 0));
    }

    /** The list once the screen has given it its first adapter. */
    private static RecyclerView loaded(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        Backend.await(() -> list.getAdapter() != null);
        return list;
    }

    /** Does the step, then waits for the results that replace the grid's adapter. */
    private static void andWait(RecyclerView grid, Runnable step) {
        // The adapter is compared by reference, so only a new adapter, not new data in the old
        // one, ends the wait.
        Object before = grid.getAdapter();
        step.run();
        Backend.await(() -> grid.getAdapter() != before);
    }

    private static void layout(View view) {
        // An exact 1080 by 1920 measure and layout lets RecyclerView and ViewPager create their
        // children without a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View item(RecyclerView list, int position) {
        layout(list);
        // Only positions inside the laid-out area have a holder, so only early positions can be
        // read this way.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity a, int id) {
        return loaded(a, id).getAdapter().getItemCount();
    }
}
