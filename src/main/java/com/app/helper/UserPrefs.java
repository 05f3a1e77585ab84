/*
 * Wraps one private SharedPreferences file, user_prefs, with a name setter and typed getters; each
 * getter gives its own default when the key is absent.
 */
package com.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

// The app's preferences: the sign-in screen and the server's settings write these keys.
public class UserPrefs {

    public SharedPreferences preferences;

    public UserPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Every call returns a new Editor, so puts must be committed on the same editor they were made
     * on.
     */
    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public void setName(String name) {
        // commit writes synchronously, so a following read already sees the new name.
        getEditor().putString("name", name).commit();
    }

    public String getEmail() {
        // An absent email gives an empty string, not null.
        return preferences.getString("email", "");
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    public String getLocation() {
        return preferences.getString("location", "");
    }

    public String getNotice() {
        return preferences.getString("notice", "");
    }

    public String getCheckingPoints() {
        // Points are kept as a string; with nothing saved an hourly check is worth "10".
        return preferences.getString("checking_points", "10");
    }

    public String getYoutubeLink() {
        return preferences.getString("youtube_link", "https://www.youtube.com/");
    }

    public String getMetricaApiKey() {
        return preferences.getString("metrica_api_key", "00000000-0000-0000-0000-000000000000");
    }

    public String getInterstitialBlockId() {
        return preferences.getString("interstitial_block_id", "YOUR_YANDEX_INTERSTITIAL_BLOCK_ID");
    }
}
