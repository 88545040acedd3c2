/*
 * Groups the search screen's interfaces: the screen shows results, the presenter takes query
 * changes, and the searcher runs a query and reports to a CourseListView.
 */
package com.talvivia.vinenglish2020.ui.search;

import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface SearchContract {
    interface SearchScreen extends BaseView{
        void showResults(List<Topic> courses);
    }

    /**
     * The presenter is also a CourseListView, so the searcher reports straight back to it.
     */
    interface SearchPresenter extends BasePresenter, CourseListView{
        void onQueryChanged(String query);
    }

    interface CourseListView extends BaseCallback {
        void showCourses(List<Topic> results);
    }

    interface CourseSearcher {
        void searchCourses(String query);
    }
}
