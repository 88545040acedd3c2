// Backend stand-in: the backend's data (loaded from data/data.json, changed in memory) and the answer to each ApiService endpoint.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * All state of the stand-in. Answers are JSON in the app's field names (model/*.java
 * {@code @SerializedName}); ApiResponse answers are {code, message, data}. Every answer is computed
 * from the data and the request; changes stay in memory for the life of the server.
 */
class Store {
    private static final int NEW_COURSES = 4;
    private static final int LESSONS_PAGE = 10;
    private static final int NOTIFICATIONS_PAGE = 10;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(byte[] json) {
        data = new JsonParser().parse(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The JSON answer for a route such as "GET api/courses/*" (numeric segments are "*"), or null. */
    synchronized String answer(String route, BackendServer.Req r) {
        JsonElement out = dispatch(route, r);
        return out == null ? null : gson.toJson(out);
    }

    private JsonElement dispatch(String route, BackendServer.Req r) {
        switch (route) {
            case "POST api/login": return login(r.s("username"), r.s("password"), r.i("type"));
            case "GET api/profile": return profile(user(r.s("user_id")));
            case "POST api/profile/save": return saveProfile(r);
            case "POST api/profile/update": return updateProfile(r);
            case "POST api/profile/avatar": return uploadAvatar(r);
            case "POST api/profile/password": return changePassword(r);
            case "POST api/token": return updateToken(user(r.s("user_id")), r.s("token"));
            case "GET api/courses": return ok(courses(null, c -> true));
            case "GET api/courses/new": return newCourses(user(r.s("user_id")));
            case "GET api/courses/season": return seasonCourses(user(r.s("user_id")));
            case "GET api/courses/department": return departmentCourses(r.s("department_id"));
            case "GET api/courses/mine": return myCourses(user(r.s("user_id")), r.i("status"));
            case "GET api/courses/favourite": return favouriteCourses(user(r.s("user_id")));
            case "POST api/courses/favourite": return setFavourite(user(r.s("user_id")), course(r.i("course_id")), r.i("status"));
            case "GET api/courses/*": return course(user(r.s("user_id")), course(r.pathId));
            case "GET api/courses/*/detail": return courseDetail(user(r.s("user_id")), course(r.pathId), 1, Integer.MAX_VALUE);
            case "GET api/courses/*/lessons": return courseDetail(user(r.s("user_id")), course(r.pathId), r.i("page"), LESSONS_PAGE);
            case "POST api/courses/enroll": return enroll(user(r.s("user_id")), course(r.i("course_id")));
            case "GET api/search": return search(user(r.s("user_id")), r.s("q"));
            case "GET api/topics/*": return topic(topic(r.pathId));
            case "POST api/lessons/progress": return lessonProgress(user(r.s("user_id")), course(r.i("course_id")), r.i("lesson_id"));
            case "POST api/lessons/time": return studyTime(user(r.s("student_id")), topic(r.i("lesson_id")), r.i("time"));
            case "GET api/quiz": return quiz(topic(r.i("lesson_id")));
            case "POST api/quiz/result": return quizResult(user(r.s("student_id")), topic(r.i("quiz_id")));
            case "POST api/quiz/time": return courseTime(user(r.s("student_id")), course(r.i("course_id")));
            case "GET api/achievements": return achievements(user(r.s("user_id")));
            case "GET api/ranking": return ranking();
            case "GET api/courses/*/reviews": return reviews(course(r.pathId));
            case "POST api/reviews": return addReview(user(r.s("user_id")), course(r.i("course_id")), r.f("rating"), r.s("content"));
            case "GET api/notifications": return notifications(r.i("page"));
            case "POST api/support": return support(user(r.s("student_id")), r.s("content"));
            case "GET api/policy": return policy();
            default: return null;
        }
    }

    // ---- account and profile

    private JsonObject login(String name, String password, int type) {
        JsonObject u = first("users", x -> name.equalsIgnoreCase(str(x, "email")) || name.equals(str(x, "phone")));
        if (u == null) return err(404, "Tài khoản không tồn tại");
        if (!password.equals(str(u, "password"))) return err(400, "Mật khẩu không đúng");
        if (type == 2 && !"2".equals(str(u, "type"))) return err(403, "Tài khoản không có quyền quản trị");
        String token = UUID.randomUUID().toString();
        u.addProperty("token", token);
        return ok(userOut(u, true));
    }

    private JsonObject profile(JsonObject u) {
        return u == null ? unknownUser() : ok(userOut(u, true));
    }

    private JsonObject saveProfile(BackendServer.Req r) {
        // the form names no user: the phone number identifies the account
        JsonObject u = first("users", x -> r.s("phone").equals(str(x, "phone")));
        if (u == null) return unknownUser();
        setIfGiven(u, "name", r.s("name"));
        setIfGiven(u, "address", r.s("address"));
        return ok(userOut(u, true));
    }

    private JsonObject updateProfile(BackendServer.Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) return unknownUser();
        setIfGiven(u, "name", r.s("name"));
        setIfGiven(u, "phone", r.s("phone"));
        setIfGiven(u, "email", r.s("email"));
        setIfGiven(u, "password", r.s("password"));
        return ok(userOut(u, true));
    }

    private JsonObject uploadAvatar(BackendServer.Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) return unknownUser();
        if (r.file == null || r.file.length == 0) return err(400, "Chưa có ảnh");
        String ext = r.fileName != null && r.fileName.matches(".*\\.\\w+$") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".png";
        String name = "avatar_" + str(u, "u_id") + "_" + (uploads.size() + 1) + ext.toLowerCase(Locale.ROOT);
        uploads.put(name, r.file);
        u.addProperty("avatar", "/uploads/" + name);
        return ok(new JsonPrimitive("/uploads/" + name));
    }

    private JsonObject changePassword(BackendServer.Req r) {
        JsonObject u = user(r.s("id"));
        if (u == null) return unknownUser();
        if (!r.s("old_password").equals(str(u, "password"))) return err(400, "Mật khẩu cũ không đúng");
        if (r.s("new_password").isEmpty()) return err(400, "Mật khẩu mới không được để trống");
        if (!r.s("new_password").equals(r.s("confirm_password"))) return err(400, "Mật khẩu xác nhận không khớp");
        u.addProperty("password", r.s("new_password"));
        return ok(userOut(u, true));
    }

    private JsonObject updateToken(JsonObject u, String token) {
        if (u == null) return unknownUser();
        u.addProperty("fcm_token", token);
        return ok(new JsonPrimitive(token));
    }

    // ---- courses

    private JsonObject newCourses(JsonObject u) {
        if (u == null) return unknownUser();
        List<JsonObject> all = list("courses");
        all.sort(Comparator.comparing((JsonObject c) -> str(c, "date_added")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : all.subList(0, Math.min(NEW_COURSES, all.size()))) out.add(courseOut(c, u));
        return ok(out);
    }

    /** The four rows of season courses: the topics of the user's department, by their category. */
    private JsonObject seasonCourses(JsonObject u) {
        if (u == null) return unknownUser();
        JsonObject out = new JsonObject();
        for (String cat : new String[]{"image", "video", "conversation", "general"}) {
            JsonArray row = new JsonArray();
            for (JsonObject t : list("topics")) {
                JsonObject c = course(num(t, "course_id"));
                if (cat.equals(str(t, "category")) && c != null && str(c, "department_id").equals(str(u, "department_id")))
                    row.add(topicOut(t, false));
            }
            out.add(cat, row);
        }
        return ok(out);
    }

    private JsonObject departmentCourses(String departmentId) {
        if (first("departments", x -> departmentId.equals(str(x, "id"))) == null) return err(404, "Không tìm thấy phòng ban");
        return ok(courses(null, c -> departmentId.equals(str(c, "department_id"))));
    }

    /** status 0: all registered courses, 1: finished ones, 2: not finished yet. */
    private JsonObject myCourses(JsonObject u, int status) {
        if (u == null) return unknownUser();
        return ok(courses(u, c -> registration(u, c) != null
                && (status == 1 ? progress(u, c) == 100 : status != 2 || progress(u, c) < 100)));
    }

    private JsonObject favouriteCourses(JsonObject u) {
        if (u == null) return unknownUser();
        return ok(courses(u, c -> favourite(u, c) != null));
    }

    private JsonObject setFavourite(JsonObject u, JsonObject c, int status) {
        if (u == null) return unknownUser();
        if (c == null) return unknownCourse();
        JsonObject f = favourite(u, c);
        if (status == 1 && f == null) {
            addRow("favourites", u, "course_id", num(c, "id"));
        } else if (status != 1 && f != null) {
            arr("favourites").remove(f);
        }
        return ok(new JsonPrimitive(status == 1 ? 1 : 0));
    }

    private JsonObject course(JsonObject u, JsonObject c) {
        if (u == null) return unknownUser();
        if (c == null) return unknownCourse();
        return ok(courseOut(c, u));
    }

    /** A CourseDetail: the course, one page of its lessons (with content) and the user's position. */
    private JsonObject courseDetail(JsonObject u, JsonObject c, int page, int size) {
        if (u == null) return unknownUser();
        if (c == null) return unknownCourse();
        JsonObject out = courseOut(c, u);
        JsonArray pageLessons = new JsonArray();
        for (JsonObject t : page(lessons(c), page, size)) pageLessons.add(topicOut(t, true));
        out.add("lesson", pageLessons);
        out.addProperty("position", position(u, c));
        return ok(out);
    }

    private JsonObject enroll(JsonObject u, JsonObject c) {
        if (u == null) return unknownUser();
        if (c == null) return unknownCourse();
        if (registration(u, c) != null) return ok(new JsonPrimitive(num(c, "id")), "Bạn đã đăng ký khóa học này");
        addRow("registrations", u, "course_id", num(c, "id")).addProperty("date", today());
        return ok(new JsonPrimitive(num(c, "id")), "Đăng ký khóa học thành công");
    }

    private JsonObject search(JsonObject u, String q) {
        if (u == null) return unknownUser();
        String k = q.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject t : list("topics")) {
            JsonObject c = course(num(t, "course_id"));
            String text = (str(t, "name") + "\n" + str(t, "title") + "\n" + str(t, "description") + "\n" + (c == null ? "" : str(c, "name")))
                    .toLowerCase(Locale.ROOT);
            if (text.contains(k)) out.add(topicOut(t, false));
        }
        return ok(out);
    }

    // ---- learning

    private JsonObject topic(JsonObject t) {
        return t == null ? err(404, "Không tìm thấy bài học") : ok(topicOut(t, true));
    }

    /** lesson_id is the 1-based lesson position the user has reached in the course. */
    private JsonObject lessonProgress(JsonObject u, JsonObject c, int position) {
        if (u == null) return unknownUser();
        if (c == null) return unknownCourse();
        reach(u, c, Math.min(position, lessons(c).size()));
        return ok(new JsonPrimitive(position(u, c)));
    }

    /** time is HHMMSS as the lesson clock shows it; it is added to the user's time on the lesson. */
    private JsonObject studyTime(JsonObject u, JsonObject t, int hhmmss) {
        if (u == null) return errorId(401, "Không tìm thấy người dùng");
        if (t == null || hhmmss < 0) return errorId(404, "Không tìm thấy bài học");
        int seconds = hhmmss / 10000 * 3600 + hhmmss / 100 % 100 * 60 + hhmmss % 100;
        JsonObject s = row("study_time", u, "lesson_id", num(t, "id"));
        if (s == null) s = addRow("study_time", u, "lesson_id", num(t, "id"));
        s.addProperty("time", num(s, "time") + seconds);
        return errorId(200, "Đã lưu " + seconds + " giây học");
    }

    /** The topic's quiz as a Topic whose content is the questions; 404 when the topic has none. */
    private JsonObject quiz(JsonObject t) {
        JsonObject q = t == null ? null : quizOf(t);
        if (q == null) return err(404, "Bài học này chưa có bài kiểm tra");
        JsonObject out = topicOut(t, false);
        out.add("content", q.get("questions").deepCopy());
        return ok(out);
    }

    /**
     * Stores a passed quiz (the app submits only perfect scores) and adds the points. error_id 404
     * is what the app takes as accepted; finish=true with the time means it was already passed.
     */
    private JsonObject quizResult(JsonObject u, JsonObject t) {
        if (u == null) return errorId(401, "Không tìm thấy người dùng");
        JsonObject q = t == null ? null : quizOf(t);
        if (q == null) return errorId(400, "Không tìm thấy bài kiểm tra");
        JsonObject out = errorId(404, "");
        out.addProperty("time", studySeconds(u, t));
        if (passed(u, t)) {
            out.addProperty("message", "Bạn đã làm bài kiểm tra này rồi");
            out.addProperty("finish", true);
            return out;
        }
        JsonObject n = addRow("quiz_results", u, "quiz_id", num(t, "id"));
        n.addProperty("lesson_id", num(t, "id"));
        n.addProperty("course_id", num(t, "course_id"));
        n.addProperty("time", studySeconds(u, t));
        n.addProperty("date", today());
        int points = q.getAsJsonArray("questions").size() * num(data, "points_per_question");
        u.addProperty("point", num(u, "point") + points);
        out.addProperty("message", "+" + points + " điểm");
        out.addProperty("finish", false);
        return out;
    }

    /** finish tells whether the user has finished the course; time is the course's total study time. */
    private JsonObject courseTime(JsonObject u, JsonObject c) {
        if (u == null) return errorId(401, "Không tìm thấy người dùng");
        if (c == null) return errorId(400, "Không tìm thấy khóa học");
        int seconds = 0;
        for (JsonObject t : lessons(c)) seconds += studySeconds(u, t);
        boolean finished = progress(u, c) == 100;
        JsonObject out = errorId(200, finished ? "Bạn đã hoàn thành khóa học" : "Khóa học chưa hoàn thành");
        out.addProperty("finish", finished);
        out.addProperty("time", seconds);
        return out;
    }

    // ---- achievements, ranking, reviews, notifications, support, policy

    private JsonObject achievements(JsonObject u) {
        if (u == null) return unknownUser();
        JsonArray out = new JsonArray();
        for (JsonObject a : list("achievements")) {
            boolean earned = earned(u, a);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "content", "img"}) o.add(k, a.get(k));
            o.addProperty("achievement", earned ? 1 : 0);
            o.addProperty("active", earned ? "1" : "0");
            o.addProperty("date", earned ? earnedDate(u, a) : "");
            o.addProperty("u_id", str(u, "u_id"));
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject ranking() {
        List<JsonObject> users = list("users");
        users.sort(Comparator.comparingInt((JsonObject x) -> num(x, "point")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject u : users) out.add(userOut(u, false));
        return ok(out);
    }

    /** The course's reviews, newest first. */
    private JsonObject reviews(JsonObject c) {
        if (c == null) return unknownCourse();
        List<JsonObject> rs = courseReviews(c);
        Collections.reverse(rs);
        rs.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : rs) {
            JsonObject u = user(str(r, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("name", u == null ? "" : str(u, "name"));
            o.addProperty("avatar", u == null ? "" : str(u, "avatar"));
            o.add("content", r.get("content"));
            o.add("date", r.get("date"));
            o.add("star", r.get("star"));
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject addReview(JsonObject u, JsonObject c, float rating, String content) {
        if (u == null) return unknownUser();
        if (c == null) return unknownCourse();
        JsonObject n = addRow("reviews", u, "course_id", num(c, "id"));
        n.addProperty("star", rating);
        n.addProperty("content", content);
        n.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        return ok(new JsonPrimitive(courseReviews(c).size()), "Cảm ơn bạn đã đánh giá");
    }

    /** Announcements newest first, NOTIFICATIONS_PAGE a page; page 1 is the first. */
    private JsonObject notifications(int page) {
        List<JsonObject> all = list("announcements");
        all.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : page(all, page, NOTIFICATIONS_PAGE)) out.add(a.deepCopy());
        return ok(out);
    }

    private JsonObject support(JsonObject u, String content) {
        if (u == null) return unknownUser();
        JsonObject n = new JsonObject();
        n.addProperty("user_id", str(u, "u_id"));
        n.addProperty("content", content);
        n.addProperty("date", today());
        arr("support_messages").add(n);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("message", "Đã gửi tin nhắn hỗ trợ số " + arr("support_messages").size());
        return out;
    }

    private JsonObject policy() {
        JsonObject out = errorId(200, "OK");
        for (String k : new String[]{"privacy", "term"}) {
            JsonObject p = new JsonObject();
            p.add("content", data.getAsJsonObject("policy").get(k));
            out.add(k, p);
        }
        return out;
    }

    // ---- computed values

    private JsonObject userOut(JsonObject u, boolean own) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        if (!own) o.remove("fcm_token");
        if (!own) o.remove("token");
        JsonArray earned = new JsonArray();
        for (JsonObject a : list("achievements")) if (earned(u, a)) earned.add(a.get("img"));
        o.add("achievement", earned);
        return o;
    }

    private JsonArray courses(JsonObject u, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list("courses")) if (which.test(c)) out.add(courseOut(c, u));
        return out;
    }

    /** A Course: stored fields plus lesson count, rating and, for a user, register/favourite/progress. */
    private JsonObject courseOut(JsonObject c, JsonObject u) {
        JsonObject o = c.deepCopy();
        JsonObject dep = first("departments", x -> str(x, "id").equals(str(c, "department_id")));
        o.addProperty("department", dep == null ? "" : str(dep, "name"));
        o.addProperty("number_lesson", lessons(c).size());
        List<JsonObject> rs = courseReviews(c);
        double sum = 0;
        for (JsonObject r : rs) sum += r.get("star").getAsDouble();
        o.addProperty("star", rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0);
        o.addProperty("number_vote", rs.size());
        o.addProperty("register", u != null && registration(u, c) != null ? 1 : 0);
        o.addProperty("is_favourite", u != null && favourite(u, c) != null ? 1 : 0);
        o.addProperty("progress", u == null ? 0 : progress(u, c));
        return o;
    }

    private JsonObject topicOut(JsonObject t, boolean withContent) {
        JsonObject o = t.deepCopy();
        o.remove("category");
        if (!withContent) o.remove("content");
        JsonObject q = quizOf(t);
        o.addProperty("number_question", String.valueOf(q == null ? 0 : q.getAsJsonArray("questions").size()));
        JsonObject c = course(num(t, "course_id"));
        if (c != null) o.addProperty("department_id", str(c, "department_id"));
        return o;
    }

    /** Percent of the course's lessons done: quiz passed, or (no quiz) position reached. */
    private int progress(JsonObject u, JsonObject c) {
        List<JsonObject> lessons = lessons(c);
        if (lessons.isEmpty()) return 0;
        int done = 0, pos = position(u, c);
        for (int i = 0; i < lessons.size(); i++) {
            JsonObject t = lessons.get(i);
            if (quizOf(t) != null ? passed(u, t) : pos >= i + 1) done++;
        }
        return done * 100 / lessons.size();
    }

    private int position(JsonObject u, JsonObject c) {
        JsonObject p = progressEntry(u, c);
        return p == null ? 0 : num(p, "position");
    }

    private void reach(JsonObject u, JsonObject c, int position) {
        JsonObject p = progressEntry(u, c);
        if (p == null) p = addRow("progress", u, "course_id", num(c, "id"));
        p.addProperty("position", Math.max(num(p, "position"), position));
    }

    private boolean earned(JsonObject u, JsonObject a) {
        int value = num(a, "value");
        switch (str(a, "rule")) {
            case "points": return num(u, "point") >= value;
            case "quizzes": return list("quiz_results").stream().filter(x -> str(x, "user_id").equals(str(u, "u_id"))).count() >= value;
            case "courses": return list("courses").stream().filter(c -> registration(u, c) != null && progress(u, c) == 100).count() >= value;
            default: return false;
        }
    }

    /** The day the user was first seen holding the achievement (recorded then). */
    private String earnedDate(JsonObject u, JsonObject a) {
        JsonObject e = row("achieved", u, "achievement_id", num(a, "id"));
        if (e == null) {
            e = addRow("achieved", u, "achievement_id", num(a, "id"));
            e.addProperty("date", today());
        }
        return str(e, "date");
    }

    private int studySeconds(JsonObject u, JsonObject t) {
        JsonObject s = row("study_time", u, "lesson_id", num(t, "id"));
        return s == null ? 0 : num(s, "time");
    }

    private boolean passed(JsonObject u, JsonObject t) {
        return row("quiz_results", u, "quiz_id", num(t, "id")) != null;
    }

    // ---- look-ups

    private JsonObject user(String id) {
        return id.isEmpty() ? null : first("users", x -> id.equals(str(x, "u_id")));
    }

    private JsonObject course(int id) {
        return first("courses", x -> num(x, "id") == id);
    }

    private JsonObject topic(int id) {
        return first("topics", x -> num(x, "id") == id);
    }

    private JsonObject quizOf(JsonObject t) {
        return first("quizzes", x -> num(x, "topic_id") == num(t, "id"));
    }

    private List<JsonObject> lessons(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list("topics")) if (num(t, "course_id") == num(c, "id")) out.add(t);
        return out;
    }

    private List<JsonObject> courseReviews(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list("reviews")) if (num(r, "course_id") == num(c, "id")) out.add(r);
        return out;
    }

    private JsonObject registration(JsonObject u, JsonObject c) {
        return row("registrations", u, "course_id", num(c, "id"));
    }

    private JsonObject favourite(JsonObject u, JsonObject c) {
        return row("favourites", u, "course_id", num(c, "id"));
    }

    private JsonObject progressEntry(JsonObject u, JsonObject c) {
        return row("progress", u, "course_id", num(c, "id"));
    }

    /** The user's row of the named table whose key holds id, or null. */
    private JsonObject row(String name, JsonObject u, String key, int id) {
        return first(name, x -> str(x, "user_id").equals(str(u, "u_id")) && num(x, key) == id);
    }

    /** A new row of the named table for the user, key holding id. */
    private JsonObject addRow(String name, JsonObject u, String key, int id) {
        JsonObject n = new JsonObject();
        n.addProperty("user_id", str(u, "u_id"));
        n.addProperty(key, id);
        arr(name).add(n);
        return n;
    }

    private JsonArray arr(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject first(String name, Predicate<JsonObject> p) {
        for (JsonElement e : arr(name)) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** Page number page (1 is the first) of size items. */
    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = (int) Math.min((long) (Math.max(page, 1) - 1) * size, all.size());
        return all.subList(from, (int) Math.min((long) from + size, all.size()));
    }

    private static void setIfGiven(JsonObject o, String k, String v) {
        if (!v.isEmpty()) o.addProperty(k, v);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    // ---- answer shapes

    private static JsonObject ok(JsonElement data) {
        return ok(data, "OK");
    }

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject unknownUser() {
        return err(401, "Không tìm thấy người dùng, vui lòng đăng nhập lại");
    }

    private static JsonObject unknownCourse() {
        return err(404, "Không tìm thấy khóa học");
    }

    /** The shape of QuizResponse, UpdateTimeResponse and PolicyResponse: error_id and message. */
    private static JsonObject errorId(int id, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_id", id);
        o.addProperty("message", message);
        return o;
    }
}
