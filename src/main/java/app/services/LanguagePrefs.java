/*
 * Lazily created singleton over one private SharedPreferences file, holding a permission counter
 * and the two selected language headings. One editor is made in the constructor and reused by
 * every setter. Each write is committed with apply, which saves asynchronously.
 */
package app.services;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class LanguagePrefs {
    public static LanguagePrefs instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    /**
     * The first Context passed wins; later calls return the same instance and ignore their
     * argument.
     */
    public static LanguagePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new LanguagePrefs(context);
        }
        return instance;
    }

    public LanguagePrefs(Context context) {
        prefs = context.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final int getPermissionCount() {
        if (prefs != null) {
            // Defaults to 1 when the key was never written.
            return prefs.getInt("PermissionCount", 1);
        }
        return 0;
    }

    public final void setPermissionCount(int count) {
        editor.putInt("PermissionCount", count);
        editor.apply();
    }

    public final void saveFirstLanguageHeading(String langName, String langCode, String speechEnabled, String downloaded) {
        ArrayList heading = new ArrayList();
        heading.add(langName);
        heading.add(langCode);
        heading.add(speechEnabled);
        heading.add(downloaded);
        // Stored as the list's toString, e.g. "[French, fr, true, false]"; fields are joined by ",
        // ", so a value containing that sequence can't be split back unambiguously.
        editor.putString("firstLangHeading", String.valueOf(heading));
        editor.apply();
    }

    public final void saveSecondLanguageHeading(String langName, String langCode, String speechEnabled, String downloaded) {
        ArrayList heading = new ArrayList();
        heading.add(langName);
        heading.add(langCode);
        heading.add(speechEnabled);
        heading.add(downloaded);
        editor.putString("secLangHeading", String.valueOf(heading));
        editor.apply();
    }
}
