package app.theme

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.di.ThemeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the DataStore it is given; themeState reads the stored theme (ThemePreferenceKeys) from it,
 * with WARM / SYSTEM / COMFORTABLE for what is missing or unknown.
 */
class PreferencesStore(dataStore: DataStore<Preferences>) {
    val dataStore: DataStore<Preferences> = dataStore

    val themeState: Flow<ThemeState> = dataStore.data.map { prefs ->
        ThemeState(
            accent = AccentColor.entries.firstOrNull { it.key == prefs[ThemePreferenceKeys.ACCENT_KEY] } ?: AccentColor.WARM,
            themeMode = ThemeMode.entries.firstOrNull { it.name == prefs[ThemePreferenceKeys.THEME_MODE_KEY] } ?: ThemeMode.SYSTEM,
            density = Density.entries.firstOrNull { it.name == prefs[ThemePreferenceKeys.DENSITY_KEY] } ?: Density.COMFORTABLE,
        )
    }
}
