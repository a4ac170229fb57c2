// Stand-in for the SurveyMonkey Android SDK 2.0.x (com.surveymonkey:surveymonkey-android-sdk), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.app.Activity;

import com.surveymonkey.surveymonkeyandroidsdk.utils.SMNetworkUtils;

import org.json.JSONObject;

/**
 * Shows a SurveyMonkey survey and returns the answers to the activity. This stand-in shows no
 * survey: it keeps the last request (activity, request code, collector hash, custom variables and
 * the survey page url) for anyone who wants to check it.
 */
public class SurveyMonkey {

    private Activity activity;
    private int requestCode;
    private String collectorHash;
    private JSONObject customVariables;
    private String surveyUrl;

    public void startSMFeedbackActivityForResult(Activity context, int requestCode, String collectorHash) {
        startSMFeedbackActivityForResult(context, requestCode, collectorHash, null);
    }

    public void startSMFeedbackActivityForResult(Activity context, int requestCode, String collectorHash, JSONObject customVariables) {
        this.activity = context;
        this.requestCode = requestCode;
        this.collectorHash = collectorHash;
        this.customVariables = customVariables;
        this.surveyUrl = SMNetworkUtils.buildURL(collectorHash, customVariables);
    }

    public Activity getActivity() {
        return activity;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getCollectorHash() {
        return collectorHash;
    }

    public JSONObject getCustomVariables() {
        return customVariables;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
