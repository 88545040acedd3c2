/*
 * Tests that MainInteractorImpl sends each kind of backend answer to the matching presenter
 * callback: a course list, an unauthorized answer and an error message. A subclass of
 * MainPresenterImpl records each callback as a string instead of driving a view.
 */
package com.talvivia.vinenglish2020.start;

import static org.junit.Assert.assertEquals;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.main.MainInteractorImpl;
import com.talvivia.vinenglish2020.ui.main.MainPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiResponse codes through an interactor to its presenter. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCodesTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The presenter with its view callbacks recorded. */
    static class Presenter extends MainPresenterImpl {
        /**
         * Filled by the interactor's callbacks and polled by the test's waits; its order is the
         * order in which answers arrived.
         */
        final List<String> calls = new ArrayList<>();

        Presenter() {
            // No view is passed. The overridden callbacks below record their calls instead of
            // using a view.
            super(null);
        }

        @Override
        public void showNewCourses(List<Course> courses) {
            calls.add("courses " + courses.size());
        }

        @Override
        public void onUnauthorized() {
            calls.add("unauthorized");
        }

        @Override
        public void showMessage(String message) {
            calls.add("message " + message);
        }
    }

    @Test
    public void answerCodesReachTheirPresenterCallback() {
        Presenter presenter = new Presenter();
        MainInteractorImpl interactor = new MainInteractorImpl(presenter);

        Backend.signIn("1");
        interactor.loadNewCourses();
        // Each wait lets one call finish before the next sign-in changes the session, which fixes
        // the recorded order.
        Backend.await(() -> presenter.calls.size() == 1);
        Backend.signIn("4040");
        interactor.loadNewCourses();
        Backend.await(() -> presenter.calls.size() == 2);
        // signIn returns the stored User, whose department is then set to an id that produces the
        // message recorded below.
        Backend.signIn("1").setDepartmentId("77");
        interactor.loadCategories();
        Backend.await(() -> presenter.calls.size() == 3);

        assertEquals("[courses 4, unauthorized, message Không tìm thấy phòng ban]", presenter.calls.toString());
    }
}
