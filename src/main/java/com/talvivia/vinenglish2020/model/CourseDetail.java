/*
 * Course extended with a list of Topic lessons and a position. It is a separate Room entity that
 * inherits all of Course's columns and stores the list through LessonListConverter. Its Parcel
 * layout is Course's layout followed by lessons and then position, so the super calls must come
 * first in both directions.
 */
package com.talvivia.vinenglish2020.model;

import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.talvivia.vinenglish2020.database.converter.LessonListConverter;

import java.util.List;

@Entity
public class CourseDetail extends Course implements Parcelable {
    @TypeConverters(LessonListConverter.class)
    @SerializedName("lesson")
    List<Topic> lessons;
    @SerializedName("position")
    int position;

    public List<Topic> getLessons() {
        return lessons;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLessons(List<Topic> lessons) {
        this.lessons = lessons;
    }

    public CourseDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Course's fields must come first because the Parcel constructor calls super(in) before
        // reading the extra fields.
        super.writeToParcel(dest, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.lessons);
        dest.writeInt(this.position);
    }

    protected CourseDetail(Parcel in) {
        super(in);
        this.lessons = in.createTypedArrayList(Topic.CREATOR);
        this.position = in.readInt();
    }

    /**
     * Declared again because Android looks up CREATOR on the runtime class; without it a
     * CourseDetail would unparcel through Course's creator.
     */
    public static final Parcelable.Creator<CourseDetail> CREATOR = new Parcelable.Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel source) {
            return new CourseDetail(source);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };
}
