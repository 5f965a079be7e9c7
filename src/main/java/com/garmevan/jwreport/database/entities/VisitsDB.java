/*
 * Stores one person as a Realm object; Realm persists every private field and the accessors pass
 * values through unchanged, so the saving code supplies the unknown marks, the timestamp and the
 * favourite flag.
 */
package com.garmevan.jwreport.database.entities;

import io.realm.RealmObject;

import java.util.Date;

/**
 * One person or return visit; latitude, longitude and age are -1 when unknown, date is the time of the last save.
 */
public class VisitsDB extends RealmObject {

    private int id;
    private String picture;
    private String name;
    private String phone;
    private String email;
    private String address;
    /**
     * New objects start at 0.0 for both coordinates, not -1, so the saving code must write -1
     * itself for an unknown place.
     */
    private double latitude;
    private double longitude;
    private String notes;
    /**
     * age also starts at 0, which reads as a real age unless the saving code stores -1 for
     * unknown.
     */
    private int age;
    /**
     * profile is a plain int; nothing here limits its range, so the code that uses it decides
     * which values are valid.
     */
    private int profile;
    private Date date;
    /**
     * favorite starts false, so a person is not a favourite until setFavorite(true) is saved.
     */
    private boolean favorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
