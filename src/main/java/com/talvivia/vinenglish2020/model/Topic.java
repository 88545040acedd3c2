/*
 * Carries one lesson in three forms. Gson fills it from backend JSON by the @SerializedName keys,
 * Room keeps it as a Lesson row keyed by id, and Parcelable lets it travel inside an Intent or
 * Bundle. Both Parcel methods must list the fields in one shared order, and the participant list
 * crosses the Parcel as JSON text through UserConverter.
 */
package com.talvivia.vinenglish2020.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One lesson of a course with its content (questions, lines or words), as the backend sends it and
 * as the Lesson table stores it.
 */
@Entity(tableName = "Lesson")
public class Topic implements Parcelable {
    /**
     * Most values stay as the text the JSON carries; any arithmetic needs a parse first, and
     * Integer.parseInt throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("required")
    private String required;

    @Expose
    @SerializedName("updated")
    private String updated;

    @Expose
    @SerializedName("active")
    private String active;

    @Expose
    @SerializedName("total_star")
    private String totalStar;

    @Expose
    @SerializedName("number_vote")
    private String numberVote;

    /**
     * Raw date text; nothing here parses it.
     */
    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Each QuizQuestion is parcelled on its own through its CREATOR.
     */
    @Expose
    @SerializedName("content")
    private ArrayList<QuizQuestion> content;

    /**
     * Null when the JSON lacks user_info.
     */
    @Expose
    @SerializedName("user_info")
    private List<User> userInfo;

    /**
     * Four numbered avatar and name slots, each a separate field; nothing here ties them to
     * userInfo.
     */
    @Expose
    @SerializedName("avatar4")
    private String avatar4;

    @Expose
    @SerializedName("avatar3")
    private String avatar3;

    @Expose
    @SerializedName("avatar2")
    private String avatar2;

    @Expose
    @SerializedName("avatar1")
    private String avatar1;

    @Expose
    @SerializedName("name_user4")
    private String nameUser4;

    @Expose
    @SerializedName("name_user3")
    private String nameUser3;

    @Expose
    @SerializedName("name_user2")
    private String nameUser2;

    @Expose
    @SerializedName("name_user1")
    private String nameUser1;

    /**
     * Text that is not derived from the size of content, so the two can differ.
     */
    @Expose
    @SerializedName("number_question")
    private String numberQuestion;

    @Expose
    @SerializedName("number_user")
    private String numberUser;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("department_id")
    private String departmentId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * type and courseId are plain ints, so a missing key reads as 0, the same as a real 0.
     */
    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("course_id")
    private int courseId;

    /**
     * Boxed, so a missing lesson_id stays null rather than 0; the Parcel methods use writeValue
     * and readValue because writeInt would fail unboxing a null.
     */
    @Expose
    @SerializedName("lesson_id")
    private Integer lessonId;

    /**
     * The Room key, so two Topics with the same id cannot both be rows; its accessors are
     * getTopicId and setTopicId.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private int id;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(String totalStar) {
        this.totalStar = totalStar;
    }

    public String getNumberVote() {
        return numberVote;
    }

    public void setNumberVote(String numberVote) {
        this.numberVote = numberVote;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this Topic and what it
     * later parcels.
     */
    public ArrayList<QuizQuestion> getContent() {
        return content;
    }

    public void setContent(List<QuizQuestion> content) {
        // Kept as an ArrayList: callers add and remove lines, and QuizFragment parcels it as one.
        this.content = content == null ? null : new ArrayList<>(content);
    }

    public List<User> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<User> userInfo) {
        this.userInfo = userInfo;
    }

    public String getAvatar4() {
        return avatar4;
    }

    public void setAvatar4(String avatar4) {
        this.avatar4 = avatar4;
    }

    public String getAvatar3() {
        return avatar3;
    }

    public void setAvatar3(String avatar3) {
        this.avatar3 = avatar3;
    }

    public String getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(String avatar2) {
        this.avatar2 = avatar2;
    }

    public String getAvatar1() {
        return avatar1;
    }

    public void setAvatar1(String avatar1) {
        this.avatar1 = avatar1;
    }

    public String getNameUser4() {
        return nameUser4;
    }

    public void setNameUser4(String nameUser4) {
        this.nameUser4 = nameUser4;
    }

    public String getNameUser3() {
        return nameUser3;
    }

    public void setNameUser3(String nameUser3) {
        this.nameUser3 = nameUser3;
    }

    public String getNameUser2() {
        return nameUser2;
    }

    public void setNameUser2(String nameUser2) {
        this.nameUser2 = nameUser2;
    }

    public String getNameUser1() {
        return nameUser1;
    }

    public void setNameUser1(String nameUser1) {
        this.nameUser1 = nameUser1;
    }

    public String getNumberQuestion() {
        return numberQuestion;
    }

    public void setNumberQuestion(String numberQuestion) {
        this.numberQuestion = numberQuestion;
    }

    public String getNumberUser() {
        return numberUser;
    }

    public void setNumberUser(String numberUser) {
        this.numberUser = numberUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public int getTopicId() {
        return id;
    }

    public void setTopicId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Gson uses this no-argument constructor and then sets fields by reflection, so keys missing
     * from the JSON keep Java defaults: null or 0.
     */
    public Topic() {
    }

    @Override
    public int describeContents() {
        // 0 because the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcel constructor reads the same fields in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.required);
        dest.writeString(this.updated);
        dest.writeString(this.active);
        dest.writeString(this.totalStar);
        dest.writeString(this.numberVote);
        dest.writeString(this.date);
        // Writes a count and then each item, or -1 for a null list, which createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.content);
        // User is not Parcelable: the participants travel as the same JSON text the Lesson table holds.
        dest.writeString(UserConverter.serializeUserList(this.userInfo));
        dest.writeString(this.avatar4);
        dest.writeString(this.avatar3);
        dest.writeString(this.avatar2);
        dest.writeString(this.avatar1);
        dest.writeString(this.nameUser4);
        dest.writeString(this.nameUser3);
        dest.writeString(this.nameUser2);
        dest.writeString(this.nameUser1);
        dest.writeString(this.numberQuestion);
        dest.writeString(this.numberUser);
        dest.writeString(this.name);
        dest.writeString(this.departmentId);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.courseId);
        // writeValue tags the type first, so both null and a number read back exactly.
        dest.writeValue(this.lessonId);
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
    }

    /**
     * Each read must match the write at the same position. Since type, courseId and id are all
     * ints, swapping two of them would not fail but would silently swap their values; reading a
     * string where an int was written corrupts every later field.
     */
    protected Topic(Parcel in) {
        this.required = in.readString();
        this.updated = in.readString();
        this.active = in.readString();
        this.totalStar = in.readString();
        this.numberVote = in.readString();
        this.date = in.readString();
        this.content = in.createTypedArrayList(QuizQuestion.CREATOR);
        // parseUserList builds new User objects, so the rebuilt Topic shares none with the
        // original.
        this.userInfo = UserConverter.parseUserList(in.readString());
        this.avatar4 = in.readString();
        this.avatar3 = in.readString();
        this.avatar2 = in.readString();
        this.avatar1 = in.readString();
        this.nameUser4 = in.readString();
        this.nameUser3 = in.readString();
        this.nameUser2 = in.readString();
        this.nameUser1 = in.readString();
        this.numberQuestion = in.readString();
        this.numberUser = in.readString();
        this.name = in.readString();
        this.departmentId = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.courseId = in.readInt();
        // readValue gives back null when null was written, otherwise an Integer.
        this.lessonId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readInt();
        this.avatar = in.readString();
    }

    /**
     * Android uses this to rebuild a Topic from a Parcel, for example from an Intent extra;
     * newArray serves typed arrays of Topics.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
