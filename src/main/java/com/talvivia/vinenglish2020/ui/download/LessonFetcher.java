package com.talvivia.vinenglish2020.ui.download;

import b.b.ai;
import b.b.c.c_2;
import b.b.m.b_2;

import com.a.a.b.v;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

/**
 * Requests each topic of a course from the API and passes the results to the LessonView.
 */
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
        // Sends one request per topic. An empty lesson list sends nothing, and the view gets no
        // callback.
        for (Topic topic : lesson.getLessons()) {
            getApiService().getTopic(topic.getTopicId())
                    .c(b_2.d())
                    .a(b.b.a.b.a_2.a())
                    .g(new b.b.f.g_2<ApiResponse<Topic>>() {
                        @Override
                        public void a(ApiResponse<Topic> topicApiResponse) throws Exception {
                            LessonFetcher.this.view.setLesson(topicApiResponse.getData());
                        }
                    }).d(new ai() {
                @Override
                public void a(c_2 d) {

                }

                @Override
                public void a_(Object o) {
                    showTopic((ApiResponse<Topic>) o);
                }

                public void showTopic(ApiResponse<Topic> response) {
                    // getData() must be non-null here, or logging throws.
                    v.e("Fetch lessson " + response.getData().getTopicId() + "   " + response.getData().getName());
                }

                @Override
                public void a(Throwable e) {
                    // A failed topic is only logged. There is no retry and no view callback.
                    v.e(e.getMessage());
                }

                @Override
                public void A_() {
                    v.e("onComplete fetch data lesson");

                }
            });
        }
    }

}
