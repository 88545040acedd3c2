/*
 * Requests each topic of a course from the API, one call per topic, and hands each returned topic
 * to the LessonView. Calls run on new threads and deliver on the Android main thread, where
 * doOnNext passes the topic to setLesson before the observer logs it. Each call succeeds or fails
 * on its own, and failures go to the view's showError.
 */
package com.talvivia.vinenglish2020.ui.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

public class LessonFetcher extends BaseInteractor {
    DownloadContract.LessonView view;

    public LessonFetcher(DownloadContract.LessonView view) {
        this.view = view;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    public void fetchLessonData(CourseDetail lesson) {
        // With an empty lesson list, no request is made, so neither setLesson nor showError is
        // called.
        for (Topic topic : lesson.getLessons()) {
            getApi().getTopic(topic.getTopicId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new io.reactivex.functions.Consumer<ApiResponse<Topic>>() {
                        @Override
                        public void accept(ApiResponse<Topic> topicApiResponse) throws Exception {
                            // Runs on the main thread, so the presenter's setLesson and the insert
                            // subscription it starts begin there.
                            LessonFetcher.this.view.setLesson(topicApiResponse.getData());
                        }
                    }).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    // The raw Observer receives an Object, so the response is cast back to
                    // ApiResponse<Topic> for logging.
                    logTopic((ApiResponse<Topic>) o);
                }

                public void logTopic(ApiResponse<Topic> response) {
                    LogUtils.e("Fetch lessson " + response.getData().getTopicId() + "   " + response.getData().getName());
                }

                @Override
                public void onError(Throwable e) {
                    // A failed topic is logged and reported to the view. There is no retry.
                    LogUtils.e(e.getMessage());
                    LessonFetcher.this.view.showError(e.getMessage());
                }

                @Override
                public void onComplete() {
                    LogUtils.e("onComplete fetch data lesson");

                }
            });
        }
    }

}
