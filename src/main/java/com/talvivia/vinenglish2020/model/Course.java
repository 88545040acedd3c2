/*
 * Course record used in three ways: Gson fills it from the JSON keys given by @SerializedName,
 * Room stores it as the Course table keyed by id, and Parcelable lets Android pass it between
 * components. writeToParcel and the Parcel constructor must list the same fields in the same
 * order. CourseDetail appends its own fields after this layout, so a field added here must go into
 * both methods at the same position. Getters and setters only read and write fields, with no
 * checks.
 */
package com.talvivia.vinenglish2020.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Course implements Parcelable {
    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getFavourite() {
        return favourite;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    /**
     * Kept as text; nothing in this class converts or checks its value.
     */
    @Expose
    @SerializedName("active")
    private String active;
    @Expose
    @SerializedName("level")
    private int level;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public int getLevel() {
        return level;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    private int rank;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @SerializedName("progress")
    private int progress;

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNumberLesson() {
        return numberLesson;
    }

    public void setNumberLesson(int numberLesson) {
        this.numberLesson = numberLesson;
    }

    public int getCourseCondition() {
        return courseCondition;
    }

    public void setCourseCondition(int courseCondition) {
        this.courseCondition = courseCondition;
    }

    public int getNumberVote() {
        return numberVote;
    }

    public void setNumberVote(int numberVote) {
        this.numberVote = numberVote;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTimeLearning() {
        return timeLearning;
    }

    public void setTimeLearning(String timeLearning) {
        this.timeLearning = timeLearning;
    }

    public String getDateRelease() {
        return dateRelease;
    }

    public void setDateRelease(String dateRelease) {
        this.dateRelease = dateRelease;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }


    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("number_lesson")
    private int numberLesson;
    @Expose
    @SerializedName("course_condition")
    private int courseCondition;
    @Expose
    @SerializedName("number_vote")
    private int numberVote;
    /**
     * A double, unlike the other numeric fields; the Parcel carries it with writeDouble and
     * readDouble to keep the fraction.
     */
    @Expose
    @SerializedName("star")
    private double star;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("time_learning")
    private String timeLearning;

    @Expose
    @SerializedName("date_release")
    private String dateRelease;

    @Expose
    @SerializedName("date_added")
    private String dateAdded;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("required")
    private String required;

    @Expose
    @SerializedName("department_id")
    private int departmentId;
    @Expose
    @SerializedName("register")
    private int register;
    /**
     * Read from the JSON key is_favourite and held as an int rather than a boolean.
     */
    @Expose
    @SerializedName("is_favourite")
    private int favourite;
    @Expose
    @SerializedName("department")
    private String department;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Primary key without autoGenerate, so the id parsed from JSON is the value Room keys the row
     * on.
     */
    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private int id;

    /**
     * Gives Gson and Room an empty instance to fill through fields and setters.
     */
    public Course() {
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 21 values, active first and id last; the Parcel constructor reads them back
        // purely by position.
        dest.writeString(this.active);
        dest.writeInt(this.level);
        dest.writeString(this.code);
        dest.writeInt(this.rank);
        dest.writeInt(this.progress);
        dest.writeString(this.description);
        dest.writeInt(this.numberLesson);
        dest.writeInt(this.courseCondition);
        dest.writeInt(this.numberVote);
        dest.writeDouble(this.star);
        dest.writeString(this.avatar);
        dest.writeString(this.timeLearning);
        dest.writeString(this.dateRelease);
        dest.writeString(this.dateAdded);
        dest.writeString(this.name);
        dest.writeString(this.required);
        dest.writeInt(this.departmentId);
        dest.writeInt(this.register);
        dest.writeInt(this.favourite);
        dest.writeString(this.department);
        dest.writeInt(this.id);
    }

    /**
     * Must read in exactly the writer's order. If level and rank were read in swapped order, both
     * are ints, so no error would occur and their values would simply be exchanged.
     */
    protected Course(Parcel in) {
        this.active = in.readString();
        this.level = in.readInt();
        this.code = in.readString();
        this.rank = in.readInt();
        this.progress = in.readInt();
        this.description = in.readString();
        this.numberLesson = in.readInt();
        this.courseCondition = in.readInt();
        this.numberVote = in.readInt();
        this.star = in.readDouble();
        this.avatar = in.readString();
        this.timeLearning = in.readString();
        this.dateRelease = in.readString();
        this.dateAdded = in.readString();
        this.name = in.readString();
        this.required = in.readString();
        this.departmentId = in.readInt();
        this.register = in.readInt();
        this.favourite = in.readInt();
        this.department = in.readString();
        this.id = in.readInt();
    }

    /**
     * Android finds this field by its name CREATOR to rebuild a Course; newArray returns an array
     * of the given size filled with nulls.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
