/*
 * Stores one goal as a Realm object: Realm persists each private field, and callers read and
 * change them only through the paired getters and setters, which do no checking.
 */
package com.garmevan.jwreport.database.entities;

import io.realm.RealmObject;

/**
 * The monthly goal: the time aimed at in milliseconds, the profile, the agenda of weekdays and observations.
 */
public class GoalsDB extends RealmObject {

    /**
     * The id is whatever the caller sets; nothing here assigns or checks it, so unique ids depend
     * on the saving code.
     */
    private int id;
    private long time;
    private int profile;
    private String agenda;
    private String observations;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }
}
