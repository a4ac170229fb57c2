// Stand-in for the SurveyMonkey Android SDK 2.0.x (com.surveymonkey:surveymonkey-android-sdk), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.surveymonkey.surveymonkeyandroidsdk.utils;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

public class SMNetworkUtils {

    private static final String SURVEY_BASE_URL = "https://www.surveymonkey.com/r/";

    /** The survey page of [collectorHash], with [customVariables] as query parameters. */
    public static String buildURL(String collectorHash, JSONObject customVariables) {
        Uri.Builder builder = Uri.parse(SURVEY_BASE_URL + collectorHash).buildUpon();
        if (customVariables != null) {
            Iterator<String> keys = customVariables.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.appendQueryParameter(key, customVariables.optString(key));
            }
        }
        return builder.build().toString();
    }
}
