/*
 * Declares the quiz screen's parts and the direction calls take between them. A view asks its
 * presenter to load questions, submit a result, save progress or submit time, and the presenter
 * forwards each request to a remote data source with the same arguments. The remote reports back
 * through the callback interface, which the presenter itself extends. The presenter turns those
 * reports into view calls such as showQuiz, showNoQuiz, showResultDialog or openArchive.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface QuizContract {
    interface QuizView extends BaseView {
        void showQuiz(Topic topic);

void showNoQuiz();

void showResultDialog(boolean timeUp,String time);

        void openArchive();


    }
    interface QuizPresenter extends BasePresenter,QuizPresenterCallback {
        void loadQuestions(String lessonId);

        void submitResult(int idStudent, int idLession, int idQuiz, int idCoures);

        void saveProgress(String studentId, int courseId, int position);

        void submitTime(int courseId, String studentId);
    }

    /**
     * onQuizNotFound is called when loading questions returns 404. The presenter turns it into
     * showNoQuiz.
     */
    interface QuizPresenterCallback extends BaseCallback {

        void showQuestions(Topic data);

        void showFinishDialog(boolean timeUp,String time);

        void onQuizNotFound();

      void onCourseFinished();
    }
    interface QuizRemoteDataSource{
        void loadQuestions(String lessonId);

        void submitResult(int studentId, int idLession, int idQuiz, int idCoures);

        void saveProgress(String studentId, int courseId, int position);

        void submitTime(int courseId, String studentId);
    }
}
