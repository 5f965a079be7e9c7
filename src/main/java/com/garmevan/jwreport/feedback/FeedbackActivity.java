/*
 * Full-screen feedback screen; all behaviour comes from BaseFeedbackActivity.
 */
package com.garmevan.jwreport.feedback;

public class FeedbackActivity extends BaseFeedbackActivity {
}
