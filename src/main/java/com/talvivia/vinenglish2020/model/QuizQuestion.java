package com.talvivia.vinenglish2020.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class QuizQuestion implements Parcelable {
    /**
     * Read from the position key; nothing here orders questions by it.
     */
    @Expose
    @SerializedName("position")
    private int position;

    public String getQuestion() {
        return question;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * The JSON key is spelled hightlight. Changing that key would stop this field from being
     * filled by existing payloads, while the Java field name can change freely.
     */
    @Expose
    @SerializedName("hightlight")
    private String highlight;

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Expose
    @SerializedName("pronounce")
    private String pronounce;

    @Expose
    @SerializedName("question")
    private String question;

    public String getPronounce() {
        return pronounce;
    }

    public void setPronounce(String pronounce) {
        this.pronounce = pronounce;
    }

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public void setAnswerB(String answerB) {
        this.answerB = answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public void setAnswerD(String answerD) {
        this.answerD = answerD;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The JSON keys a, b, c and d fill answerA through answerD.
     */
    @Expose
    @SerializedName("a")
    private String answerA;
    @Expose
    @SerializedName("b")
    private String answerB;
    @Expose
    @SerializedName("c")
    private String answerC;
    @Expose
    @SerializedName("d")
    private String answerD;
    /**
     * Held as a string; nothing in this class compares it with the answers.
     */
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("avt")
    private String avt;
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unannotated longs that default to 0. A default Gson would still map same-named JSON keys
     * into them; the Parcel carries them with writeLong.
     */
    private long startTime, endTime;

    public String getAvt() {
        return avt;
    }

    public void setAvt(String avt) {
        this.avt = avt;
    }

    public String getAudio() {
        return audio;
    }

    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Expose
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Expose
    @SerializedName("title")
    private String title;

    public String getAudioText() {
        return audioText;
    }

    public void setAudioText(String audioText) {
        this.audioText = audioText;
    }

    public String getAudioImage() {
        return audioImage;
    }

    public void setAudioImage(String audioImage) {
        this.audioImage = audioImage;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTitleVideo() {
        return titleVideo;
    }

    public void setTitleVideo(String titleVideo) {
        this.titleVideo = titleVideo;
    }

    @Expose
    @SerializedName("audio_text")
    private String audioText;
    @Expose
    @SerializedName("audio_image")
    private String audioImage;
    @Expose
    @SerializedName("title_image")
    private String titleImage;
    @Expose
    @SerializedName("title_text")
    private String titleText;
    @Expose
    @SerializedName("title_video")
    private String titleVideo;

    @NonNull
    public int getId() {
        return id;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    @NonNull
    @PrimaryKey
            (autoGenerate = true)
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("audio")
    private String audio;


    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Expose
    @SerializedName("user")
    private String user;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Gives Gson and Room an empty instance to fill.
     */
    public QuizQuestion() {
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 25 values, id first and completed last; the Parcel constructor reads them back
        // purely by position, so a field added here needs a matching read at the same spot.
        dest.writeInt(this.id);
        dest.writeString(this.audio);
        dest.writeString(this.avt);
        dest.writeString(this.user);
        dest.writeInt(this.position);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.highlight);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.audioText);
        dest.writeString(this.audioImage);
        dest.writeString(this.titleImage);
        dest.writeString(this.titleText);
        dest.writeString(this.titleVideo);
        dest.writeString(this.pronounce);
        dest.writeString(this.question);
        dest.writeString(this.answerA);
        dest.writeString(this.answerB);
        dest.writeString(this.answerC);
        dest.writeString(this.answerD);
        dest.writeString(this.result);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.completed ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors the writer's order exactly. Most fields are strings, so a misordered read swaps text
     * between fields without raising any error.
     */
    protected QuizQuestion(Parcel in) {
        this.id = in.readInt();
        this.audio = in.readString();
        this.avt = in.readString();
        this.user = in.readString();
        this.position = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.highlight = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.audioText = in.readString();
        this.audioImage = in.readString();
        this.titleImage = in.readString();
        this.titleText = in.readString();
        this.titleVideo = in.readString();
        this.pronounce = in.readString();
        this.question = in.readString();
        this.answerA = in.readString();
        this.answerB = in.readString();
        this.answerC = in.readString();
        this.answerD = in.readString();
        this.result = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        // Any nonzero byte reads back as true.
        this.completed = in.readByte() != 0;
    }

    /**
     * Defaults to false for new and parsed instances until setCompleted changes it.
     */
    private boolean completed;
    /**
     * Android finds this field by its name CREATOR to rebuild a QuizQuestion; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<QuizQuestion> CREATOR = new Parcelable.Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel source) {
            return new QuizQuestion(source);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };
}
