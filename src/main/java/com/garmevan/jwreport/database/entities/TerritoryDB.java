/*
 * Stores one territory as a Realm object; Realm persists the private fields, and the accessors
 * read and write them without checks, so any defaults or marks come from the code that saves it.
 */
package com.garmevan.jwreport.database.entities;

import io.realm.RealmObject;

import java.util.Date;

/**
 * One territory; latitude and longitude are -1 when unknown, date is the time of the last save.
 */
public class TerritoryDB extends RealmObject {

    private int id;
    private String picture;
    private String name;
    /**
     * The number is text, not an int, so it can hold letters or leading zeros and compares as
     * text.
     */
    private String number;
    private String address;
    /**
     * A double field starts at 0.0, not -1, so the unknown mark exists only where the saving code
     * sets -1 explicitly; 0.0, 0.0 is a real position and cannot mark unknown.
     */
    private double latitude;
    private double longitude;
    private String notes;
    private Date date;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
