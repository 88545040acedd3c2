/*
 * Plain data holder with a getter and setter per field, filled by Gson from the backend's keys and
 * kept as a Room row. A Topic holds a list of these as its participants, and that list is turned
 * into JSON text through UserConverter.
 */
package com.talvivia.vinenglish2020.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user, as the backend sends it and as the Profile table stores it (u_id is the key).
 */
@Entity(tableName = "Profile")
public class User {
    /**
     * active is an int here, while Topic keeps its active value as text; active, number and point
     * read 0 when absent.
     */
    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("number")
    private int number;

    /**
     * type is text although typeDevice and typeAccount are ints, so compare it as a String.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("point")
    private int point;

    /**
     * Raw date text; nothing here parses it.
     */
    @Expose
    @SerializedName("register_date")
    private String registerDate;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * A JSON array of strings; null when the reply lacks achievement.
     */
    @Expose
    @SerializedName("achievement")
    private List<String> achievement;

    /**
     * An int code; a missing key reads as 0.
     */
    @Expose
    @SerializedName("type_device")
    private int typeDevice;

    @Expose
    @SerializedName("account_number")
    private String accountNumber;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("type_account")
    private int typeAccount;

    /**
     * Coordinates as doubles; both 0.0 when absent, the same as a real position at 0,0.
     */
    @Expose
    @SerializedName("lng")
    private double lng;

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("ggid")
    private String ggid;

    @Expose
    @SerializedName("fbid")
    private String fbid;

    @Expose
    @SerializedName("rf_code")
    private String rfCode;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("department_id")
    private String departmentId;

    @Expose
    @SerializedName("u_id")
    @PrimaryKey
    @NonNull
    private String userId;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getAchievement() {
        return achievement;
    }

    public void setAchievement(List<String> achievement) {
        this.achievement = achievement;
    }

    public int getTypeDevice() {
        return typeDevice;
    }

    public void setTypeDevice(int typeDevice) {
        this.typeDevice = typeDevice;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTypeAccount() {
        return typeAccount;
    }

    public void setTypeAccount(int typeAccount) {
        this.typeAccount = typeAccount;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGgid() {
        return ggid;
    }

    public void setGgid(String ggid) {
        this.ggid = ggid;
    }

    public String getFbid() {
        return fbid;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public String getRfCode() {
        return rfCode;
    }

    public void setRfCode(String rfCode) {
        this.rfCode = rfCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A new id makes Room treat the object as a different row.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
