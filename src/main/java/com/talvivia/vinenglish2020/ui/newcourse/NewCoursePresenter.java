/*
 * Sits between the screen and the loader. It shows the loading dialog and starts the request, and
 * on each outcome it hides the dialog and forwards the result to the screen. Each callback and
 * loadCourses first checks that a view is still attached, so outcomes after detachView are
 * ignored.
 */
package com.talvivia.vinenglish2020.ui.newcourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.List;

public class NewCoursePresenter extends ViewHoldingPresenter<NewCourseContract.NewCourseView> implements NewCourseContract.Presenter {

    /**
     * The loader is created during field initialisation, before the constructor body runs, and it
     * holds this presenter as its callback.
     */
    NewCourseContract.CourseLoader courseLoader = new CourseLoaderImpl(this);

    public NewCoursePresenter(NewCourseContract.NewCourseView view) {
        super(view);
    }


    @Override
    public void detachView() {
        view = null;
    }
    @Override
    public void showError(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showMessage(message);
        }
    }
    @Override
    public void onUnauthorized() {
        if (isViewAttached()) {
            view.hideLoading();
            view.onUnauthorized();
        }
    }

    @Override
    public void loadCourses() {
        if (isViewAttached()){
            view.showLoading();
            courseLoader.loadCourses();

        }
    }

    @Override
    public void showCourses(List<Course> courses) {
        if (isViewAttached()){
            view.hideLoading();
            // A null list only hides the loading dialog, and the screen keeps whatever it already
            // showed.
            if (courses!=null){
                view.showCourses(courses);
            }
        }
    }
}
