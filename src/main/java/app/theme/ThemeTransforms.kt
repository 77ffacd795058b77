package app.theme

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * DataStore edit blocks that store the chosen theme mode and accent (ThemeModeSyncCoroutine and
 * AccentSyncCoroutine pass them to edit); the second argument is the continuation of the
 * decompiled call sites, unused.
 */
class ThemeModeTransform(val themeMode: ThemeMode, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[ThemePreferenceKeys.THEME_MODE_KEY] = themeMode.name
    }
}

class AccentTransform(val accent: AccentColor, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[ThemePreferenceKeys.ACCENT_KEY] = accent.key
    }
}
