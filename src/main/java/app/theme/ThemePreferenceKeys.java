/*
 * Declares the three string-typed DataStore Preferences keys, named accent, theme_mode and
 * density, one for each field of ThemeSettings.
 */
package app.theme;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class ThemePreferenceKeys {
    public static final Preferences.Key<String> ACCENT_KEY = PreferencesKeys.stringKey("accent");
    public static final Preferences.Key<String> THEME_MODE_KEY = PreferencesKeys.stringKey("theme_mode");
    public static final Preferences.Key<String> DENSITY_KEY = PreferencesKeys.stringKey("density");
}
