/*
 * Stores one monthly report as a Realm object whose fields Realm persists; the accessors hold no
 * logic, so every value, including id, comes from the saving code. Once Realm manages the object,
 * its setters must run inside a write transaction.
 */
package com.garmevan.jwreport.database.entities;

import io.realm.RealmObject;

import java.util.Date;

/**
 * One monthly report: its time in milliseconds, its counts, a background picture URL and observations.
 */
public class ReportDB extends RealmObject {

    private int id;
    /**
     * TabsActivity takes the report with the latest date through RealmHelper and sends it only
     * when this date falls in the current month, so a report dated in an earlier month is not
     * sent.
     */
    private Date date;
    private long time;
    /**
     * The counts start at 0 on a new object, so an unset count reads as zero.
     */
    private int publications;
    private int videos;
    private int visits;
    private int studies;
    private String picture;
    private String observations;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPublications() {
        return publications;
    }

    public void setPublications(int publications) {
        this.publications = publications;
    }

    public int getVideos() {
        return videos;
    }

    public void setVideos(int videos) {
        this.videos = videos;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public int getStudies() {
        return studies;
    }

    public void setStudies(int studies) {
        this.studies = studies;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }
}
