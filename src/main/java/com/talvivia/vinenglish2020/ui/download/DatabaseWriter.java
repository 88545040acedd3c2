package com.talvivia.vinenglish2020.ui.download;

import com.a.a.b.v;
import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;

/**
 * Writes course, topic and question rows. onProgress turns SaveLessonTask completion into
 * view.onSaveFinished.
 */
public class DatabaseWriter implements ProgressListener {
    DownloadContract.LessonView view;

    public DatabaseWriter(DownloadContract.LessonView view) {
        this.view = view;
    }

    public void saveLessonAsync(CourseDetail courseDetail, MyDatabase database) {
        // A new task is built on every call because an AsyncTask instance can execute only once.
        SaveLessonTask saveLessonTask = new SaveLessonTask(database, this);
        saveLessonTask.execute(courseDetail);
    }

    /**
     * Completion and error handlers do nothing, so the caller learns nothing of the outcome.
     */
    public void saveContent(QuizQuestion question, MyDatabase database) {
        b.b.c_2.a(new b.b.f.a_2() {
            @Override
            public void a() throws Exception {
                database.contentDao().insert(question);
            }
        }).b(b.b.m.b_2.b())
                .a(new b.b.f_2() {
                    @Override
                    public void a(b.b.c.c_2 d) {

                    }

                    @Override
                    public void A_() {
                    }

                    @Override
                    public void a(Throwable e) {

                    }
                });
    }

    public void saveLessonContents(Topic topic, MyDatabase database) {
        // Each question is inserted in its own chain, and the topic row in another.
        // topic.getContent() must not be null. An empty list saves only the topic.
        for (QuizQuestion question : topic.getContent()) {
            b.b.c_2.a(new b.b.f.a_2() {
                @Override
                public void a() throws Exception {
                    database.contentDao().insert(question);
                }
            }).b(b.b.m.b_2.b())
                    .a(new b.b.f_2() {
                        @Override
                        public void a(b.b.c.c_2 d) {

                        }

                        @Override
                        public void A_() {
                            v.e("onComplete save content");
                        }

                        @Override
                        public void a(Throwable e) {

                        }
                    });
        }
        // Nothing from this method reaches the view. onSaveFinished comes only through
        // saveLessonAsync.
        b.b.c_2.a(new b.b.f.a_2() {
            @Override
            public void a() throws Exception {
                database.lessonDao().insert(topic);

            }
        }).b(b.b.m.b_2.b())
                .a(new b.b.f_2() {
                    @Override
                    public void a(b.b.c.c_2 d) {

                    }

                    @Override
                    public void A_() {
                        v.e("onComplete save lesson");
                    }

                    @Override
                    public void a(Throwable e) {

                    }
                });
    }

    @Override
    public void onProgress(int state) {
        view.onSaveFinished();

    }
}
