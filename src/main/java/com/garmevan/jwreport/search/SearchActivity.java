package com.garmevan.jwreport.search;

/**
 * Activity for searching visits, reports and territories.
 */

public class SearchActivity extends BaseSearchActivity {
}
