package com.melsaria.chrisheria.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in user, cached as JSON in AppPreferences under "user". Repository
 * fills it from the users/{uid} document; uid is the document id.
 */
public class User {

    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("location")
    private String location;
    @SerializedName("photo")
    private String photo;
    @SerializedName("apiVersion")
    private String apiVersion;
    /**
     * Kept as text, as Repository reads it: "true" for a pro member, and the text "null" when the
     * users/{uid} document has no proMembership field. UserUtil.isUserPro interprets it.
     */
    @SerializedName("proMembership")
    private String proMembership;
    @SerializedName("statistics")
    private UserStatistics userStatistics;

    public User() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getProMembership() {
        return proMembership;
    }

    public void setProMembership(String proMembership) {
        this.proMembership = proMembership;
    }

    public UserStatistics getUserStatistics() {
        return userStatistics;
    }

    public void setUserStatistics(UserStatistics userStatistics) {
        this.userStatistics = userStatistics;
    }
}
