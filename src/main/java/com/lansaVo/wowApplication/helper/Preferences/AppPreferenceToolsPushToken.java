/*
 * Keeps push-notification settings in a private SharedPreferences file of their own, apart from
 * AppPreferenceTools. It stores the push token, a driver name, a sent-to-server flag and a
 * notifications-disabled flag. Setters write with apply(), and getters fall back to a default when
 * a key is absent.
 */
package com.lansaVo.wowApplication.helper.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansaVo.wowApplication.R;

public class AppPreferenceToolsPushToken {
    public final String STRING_PREF_UNAVAILABLE = "string preference unavailable";
    public final String PREF_NAME = "app_preference_pushtoken";
    private SharedPreferences mPreference;
    private Context mContext;

    public AppPreferenceToolsPushToken(Context context) {

        mContext = context;

        mPreference = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void sendToServer(boolean state) {
        // Stores the flag that sendedToken reads back, which is false until first set.
        mPreference.edit().putBoolean(mContext.getString(R.string.pref_sendToken), state)
                .apply();
    }

    public boolean sendedToken() {
        return mPreference.getBoolean(mContext.getString(R.string.pref_sendToken), false);
    }

    public void setDisableNotif(boolean disabled) {
        mPreference.edit().putBoolean(mContext.getString(R.string.pref_disableNotif), disabled)
                .apply();
    }

    /**
     * Notifications count as enabled until setDisableNotif(true) is stored.
     */
    public boolean disableNotif() {
        return mPreference.getBoolean(mContext.getString(R.string.pref_disableNotif), false);
    }

    public void setPushToken(String token) {
        mPreference.edit().putString(mContext.getString(R.string.pref_pushtoken), token).apply();
    }

    public String getPushToken() {
        return mPreference.getString(mContext.getString(R.string.pref_pushtoken), "");
    }

    public void setDriver(String driver) {
        mPreference.edit().putString(mContext.getString(R.string.pref_pushtoken_driver), driver).apply();
    }

    public String getDriver() {
        // Falls back to "firebase" when no driver was stored, while the token getter falls back to
        // an empty string.
        return mPreference.getString(mContext.getString(R.string.pref_pushtoken_driver), "firebase");
    }

    public void removeAllPrefs() {
        // Clears only this file, so both flags return to false and the driver returns to its
        // "firebase" default.
        mPreference.edit().clear().apply();
    }
}
