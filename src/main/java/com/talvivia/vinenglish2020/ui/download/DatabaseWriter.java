/*
 * Writes downloaded course data into MyDatabase off the main thread and reports back to a
 * LessonView. saveLessonAsync hands the course to a SaveLessonTask with this object as its
 * ProgressListener, and that task's onProgress call becomes the view's onSaveFinished.
 * saveLessonContents and saveContent run each DAO insert as an RxJava Completable on the io
 * scheduler and send any failure to the view's showError.
 */
package com.talvivia.vinenglish2020.ui.download;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;

public class DatabaseWriter implements ProgressListener {
    /**
     * Receives both the error reports from the Rx observers and the finished signal from
     * onProgress. In this package it is the presenter, which passes itself down through
     * DownloadInteractorImpl.
     */
    DownloadContract.LessonView view;

    public DatabaseWriter(DownloadContract.LessonView view) {
        this.view = view;
    }

    /**
     * The task runs the insert in the background and then calls onProgress on this object, which
     * is how onSaveFinished reaches the view.
     */
    public void saveLessonAsync(CourseDetail courseDetail, MyDatabase database) {
        new SaveLessonTask(database, this).execute(courseDetail);
    }

    /**
     * The completion handler does nothing. A failed insert is reported to the view's showError.
     */
    public void saveContent(QuizQuestion question, MyDatabase database) {
        io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                database.contentDao().insert(question);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    public void saveLessonContents(Topic topic, MyDatabase database) {
        for (QuizQuestion question : topic.getContent()) {
            // Each question gets its own Completable subscribed on the io scheduler, so the
            // inserts may run concurrently and in any order, and none waits for another. An empty
            // content list goes straight to the topic insert.
            io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    database.contentDao().insert(question);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.CompletableObserver() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            LogUtils.e("onComplete save content");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With no observeOn, this runs on the io thread that ran the insert,
                            // so showError is called off the main thread.
                            view.showError(e.getMessage());
                        }
                    });
        }
        // Only a failed insert from this method reaches the view, through showError.
        // onSaveFinished comes only through saveLessonAsync.
        io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                // The topic insert is subscribed right after the loop, not after the question
                // inserts complete, so it can be written before them.
                database.lessonDao().insert(topic);

            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("onComplete save lesson");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    /**
     * The state value is ignored. SaveLessonTask calls this once with 0 when its insert ends, and
     * any call is reported as a finished save.
     */
    @Override
    public void onProgress(int state) {
        view.onSaveFinished();

    }
}
