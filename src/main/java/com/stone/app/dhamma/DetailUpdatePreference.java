package com.stone.app.dhamma;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the update counter of the entry last opened, to tell when its texts must be downloaded
 * again.
 */
public class DetailUpdatePreference {

    private static final String UPDATE_PREFERENCE = "UPDATE";
    private static final String COUNTER = "COUNTER";

    private final SharedPreferences sharedPreferences;

    public DetailUpdatePreference(Context context) {
        sharedPreferences = context.getSharedPreferences(UPDATE_PREFERENCE, Context.MODE_PRIVATE);
    }

    /** True when counter differs from the one kept, or none is kept yet; it is kept from then on. */
    public boolean checkUpdate(String counter) {
        if (counter.equals(sharedPreferences.getString(COUNTER, null))) {
            return false;
        }
        sharedPreferences.edit().putString(COUNTER, counter).apply();
        return true;
    }
}
