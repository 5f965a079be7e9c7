/*
 * Stores one day's entry as a Realm object; Realm persists every private field, and the accessors
 * only get and set them without checks.
 */
package com.garmevan.jwreport.database.entities;

import io.realm.RealmObject;

import java.util.Date;

/**
 * The counts of one day, linked to its monthly report by reportId.
 */
public class ReportRegisterDB extends RealmObject {

    private int id;
    private Date date;
    private long time;
    private int publications;
    private int videos;
    private int visits;
    private int studies;
    /**
     * id and reportId have setters but no getters here, so other code links entries to a report
     * through Realm queries on this field by name.
     */
    private int reportId;

    public void setId(int id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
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

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
