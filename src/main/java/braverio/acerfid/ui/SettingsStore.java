/*
 * Reads and writes boolean settings in the private SharedPreferences file "settings". apply
 * updates memory at once and writes to disk later, so a read straight after a put already sees the
 * new value.
 */
package braverio.acerfid.ui;

import android.content.Context;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public final class SettingsStore {
    private static final String NAME = "settings";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
