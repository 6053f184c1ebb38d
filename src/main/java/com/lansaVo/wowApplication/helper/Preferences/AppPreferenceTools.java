/*
 * Wraps one private SharedPreferences file that holds a login flag, game level, selected book
 * position, learn mode and token. Each setter writes a single key with apply(): the value is
 * visible to reads in this process at once and reaches disk in the background. Keys come from
 * string resources, so renaming an R.string entry changes which stored value is read.
 */
package com.lansaVo.wowApplication.helper.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansaVo.wowApplication.R;

public class AppPreferenceTools {
    public final String STRING_PREF_UNAVAILABLE = "string preference unavailable";
    public final String PREF_NAME = "app_preference";
    private SharedPreferences mPreference;
    private Context mContext;

    public AppPreferenceTools(Context context) {

        mContext = context;

        // Every instance opens the same named file, so values written through one instance are
        // seen through any other.
        mPreference = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void loginState(boolean state) {

        mPreference.edit().putBoolean(mContext.getString(R.string.pref_login), state).apply();
    }

    public boolean loginState() {

        // Reads false until loginState(true) has been stored.
        return mPreference.getBoolean(mContext.getString(R.string.pref_login), false);
    }

    public void setGameLevel(int gameLevel) {

        mPreference.edit().putInt(mContext.getString(R.string.pref_gamelevel), gameLevel).apply();
    }

    public int getGameLevel() {

        // Defaults to 1 when no level was saved, while book and learn mode default to 0.
        return mPreference.getInt(mContext.getString(R.string.pref_gamelevel), 1);
    }

    public void setBookSelected(int position) {

        mPreference.edit().putInt(mContext.getString(R.string.pref_bookid), position).apply();
    }

    public int getBookSelected() {

        return mPreference.getInt(mContext.getString(R.string.pref_bookid), 0);
    }

    public void setLearnMode(int learnMode) {

        mPreference.edit().putInt(mContext.getString(R.string.pref_learnmode), learnMode).apply();
    }

    public int getLearnMode() {

        return mPreference.getInt(mContext.getString(R.string.pref_learnmode), 0);
    }

    public void setToken(String token) {

        mPreference.edit().putString(mContext.getString(R.string.pref_token), token).apply();
    }

    public String getToken() {

        // Returns an empty string rather than null when no token is stored.
        return mPreference.getString(mContext.getString(R.string.pref_token), "");
    }

    public void removeAllPrefs() {

        // Clears every key in this file, including the login flag and token.
        // AppPreferenceToolsPushToken uses a file with another name, which this does not touch.
        mPreference.edit().clear().apply();
    }

}
