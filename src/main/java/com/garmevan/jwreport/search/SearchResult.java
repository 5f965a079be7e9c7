package com.garmevan.jwreport.search;

/**
 * One row of the search list. Types: 0 = visit, 1 = report, 2 = territory; the id is the id of
 * that visit, report or territory.
 */
public class SearchResult {

    private final int type;
    private final int id;
    private final String title;

    public SearchResult(int type, int id, String title) {
        this.type = type;
        this.id = id;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
