/*
 * Declares the backend's REST endpoints for Retrofit, which builds the implementation at runtime;
 * each method gives one request's HTTP verb, relative path and parameters. Most methods return a
 * Call that the caller runs once, either synchronously or with a callback, and its body decodes
 * into the ApiResponse envelope with the payload type named in the generic argument. getTopic
 * alone returns an RxJava Observable, and a handful of methods decode into their own response
 * types instead of the envelope. Form endpoints send @Field values url-encoded in the body,
 * multipart ones send parts, and GET endpoints put @Query values in the URL.
 */
package com.talvivia.vinenglish2020.network.api;

import com.talvivia.vinenglish2020.model.Achievement;
import com.talvivia.vinenglish2020.model.Announcement;
import com.talvivia.vinenglish2020.model.ContentCategories;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.ErrorResponse;
import com.talvivia.vinenglish2020.model.PolicyResponse;
import com.talvivia.vinenglish2020.model.QuizResponse;
import com.talvivia.vinenglish2020.model.Review;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.model.UpdateTimeResponse;
import com.talvivia.vinenglish2020.model.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST endpoints, one method for each.
 */
public interface ApiService {

    // Account and profile

    @FormUrlEncoded
    @POST("api/login")
    Call<ApiResponse<User>> login(@Field("username") String emailUsername,
                                  @Field("password") String password,
                                  @Field("type") int type);

    /**
     * A GET, so both values travel as query parameters; the profile comes back as a User in the
     * envelope's data.
     */
    @GET("api/profile")
    Call<ApiResponse<User>> getProfile(@Query("user_id") String userId, @Query("type") int type);

    /**
     * Retrofit leaves out form fields whose value is null, so a null argument drops that field
     * from the body instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("api/profile/save")
    Call<ApiResponse<User>> saveProfile(@Field("name") String fullName,
                                        @Field("birthday") String dateOfBirth,
                                        @Field("phone") String phoneNumber,
                                        @Field("address") String address);

    /**
     * Each map entry becomes one part named by its key; the raw ApiResponse gives data no declared
     * type, so callers read code and message.
     */
    @Multipart
    @POST("api/profile/update")
    Call<ApiResponse> updateProfile(@PartMap Map<String, RequestBody> params);

    /**
     * The image travels as its own part, named and typed by the caller's MultipartBody.Part,
     * beside the other named parts; the reply's data is a String.
     */
    @Multipart
    @POST("api/profile/avatar")
    Call<ApiResponse<String>> uploadAvatar(@Part MultipartBody.Part img,
                                           @PartMap Map<String, RequestBody> params);

    /**
     * All three password fields go in the form body as given; nothing here compares the new and
     * confirm values.
     */
    @FormUrlEncoded
    @POST("api/profile/password")
    Call<ApiResponse<User>> changePassword(@Field("id") String id,
                                           @Field("old_password") String oldPassword,
                                           @Field("new_password") String newPassword,
                                           @Field("confirm_password") String confirmPassword);

    /**
     * Sends the token for userId; the reply has no typed data, only code and message.
     */
    @FormUrlEncoded
    @POST("api/token")
    Call<ApiResponse> updateToken(@Field("user_id") String userId, @Field("token") String token);

    // Courses

    @GET("api/courses")
    Call<ApiResponse<List<Course>>> getAllCourses();

    @GET("api/courses/new")
    Call<ApiResponse<List<Course>>> getNewCourses(@Query("user_id") String userId);

    /**
     * Unlike the list endpoints beside it, this decodes data into one ContentCategories object
     * rather than a list.
     */
    @GET("api/courses/season")
    Call<ApiResponse<ContentCategories>> getCourses(@Query("user_id") String userId);

    /**
     * Filters by department_id, not by user.
     */
    @GET("api/courses/department")
    Call<ApiResponse<List<Course>>> getUserCourses(@Query("department_id") String departmentId);

    /**
     * status is sent as a plain integer; the backend sets what each value means.
     */
    @GET("api/courses/mine")
    Call<ApiResponse<List<Course>>> getMyCourses(@Query("user_id") String userId, @Query("status") int status);

    @GET("api/courses/favourite")
    Call<ApiResponse<List<Course>>> getFavouriteCourses(@Query("user_id") String userId);

    /**
     * Same path as getFavouriteCourses, but as a POST it sends user, course and status as form
     * fields.
     */
    @FormUrlEncoded
    @POST("api/courses/favourite")
    Call<ApiResponse> updateFavouriteCourse(@Field("user_id") String userId,
                                            @Field("course_id") int courseId,
                                            @Field("status") int status);

    /**
     * {course_id} is replaced by courseId, so course 12 requests api/courses/12 with user_id in
     * the query string.
     */
    @GET("api/courses/{course_id}")
    Call<ApiResponse<Course>> getCourse(@Path("course_id") int courseId, @Query("user_id") String userId);

    @GET("api/courses/{course_id}/detail")
    Call<ApiResponse<CourseDetail>> getCourseDetail(@Path("course_id") int courseId,
                                                    @Query("user_id") String userId);

    /**
     * Paged: page goes in the query, and each page decodes into a CourseDetail, the same type
     * getCourseDetail returns.
     */
    @GET("api/courses/{course_id}/lessons")
    Call<ApiResponse<CourseDetail>> getLessons(@Path("course_id") int courseId,
                                               @Query("page") int page,
                                               @Query("user_id") String userId);

    @FormUrlEncoded
    @POST("api/courses/enroll")
    Call<ApiResponse> enrollCourse(@Field("user_id") String userId, @Field("course_id") int courseId);

    /**
     * Search results decode as Topic items, not Course; q carries the search text.
     */
    @GET("api/search")
    Call<ApiResponse<List<Topic>>> searchCourses(@Query("user_id") String userId, @Query("q") String query);

    // Learning

    @GET("api/topics/{topic_id}")
    Observable<ApiResponse<Topic>> getTopic(@Path("topic_id") int topicId);

    @FormUrlEncoded
    @POST("api/lessons/progress")
    Call<ApiResponse> updateLessonProgress(@Field("user_id") String userId,
                                           @Field("course_id") int courseId,
                                           @Field("lesson_id") int lessonId);

    /**
     * Decodes into UpdateTimeResponse instead of the envelope; student_id is an int here, while
     * most endpoints pass user ids as strings.
     */
    @FormUrlEncoded
    @POST("api/lessons/time")
    Call<UpdateTimeResponse> updateStudyTime(@Field("student_id") int studentId,
                                             @Field("lesson_id") int lessonId,
                                             @Field("time") int time);

    /**
     * lesson_id is a String here, though the other lesson endpoints take an int; the quiz arrives
     * as a Topic.
     */
    @GET("api/quiz")
    Call<ApiResponse<Topic>> loadQuiz(@Query("lesson_id") String lessonId);

    /**
     * Like submitTime, this decodes into QuizResponse, not the envelope.
     */
    @FormUrlEncoded
    @POST("api/quiz/result")
    Call<QuizResponse> submitQuizResult(@Field("student_id") int studentId,
                                        @Field("lesson_id") int lessonId,
                                        @Field("quiz_id") int quizId,
                                        @Field("course_id") int courseId);

    /**
     * student_id is a String here but an int in submitQuizResult.
     */
    @FormUrlEncoded
    @POST("api/quiz/time")
    Call<QuizResponse> submitTime(@Field("course_id") int courseId, @Field("student_id") String studentId);

    // Achievements and ranking

    @GET("api/achievements")
    Call<ApiResponse<List<Achievement>>> getAchievements(@Query("user_id") String userId);

    /**
     * Takes no parameters; the ranking decodes as a list of User.
     */
    @GET("api/ranking")
    Call<ApiResponse<List<User>>> getRanking();

    // Reviews, notifications, support, policy

    @GET("api/courses/{course_id}/reviews")
    Call<ApiResponse<List<Review>>> getFeedbacks(@Path("course_id") int courseId);

    /**
     * The float rating is sent as its text form, so 4.5f goes as 4.5.
     */
    @FormUrlEncoded
    @POST("api/reviews")
    Call<ApiResponse> sendFeedback(@Field("user_id") String userId,
                                   @Field("course_id") int courseId,
                                   @Field("rating") float rating,
                                   @Field("content") String content);

    /**
     * Paged by page only, with no user parameter.
     */
    @GET("api/notifications")
    Call<ApiResponse<List<Announcement>>> getNotifications(@Query("page") int page);

    /**
     * The whole reply decodes into ErrorResponse, whatever its outcome.
     */
    @FormUrlEncoded
    @POST("api/support")
    Call<ErrorResponse> sendSupportMessage(@Field("student_id") int studentId, @Field("content") String content);

    /**
     * Takes no parameters and decodes into PolicyResponse rather than the envelope.
     */
    @GET("api/policy")
    Call<PolicyResponse> getPrivacy();
}
