/*
 * Holds the DataStore boolean key that records whether action logging is enabled.
 */
package app.logging;

public abstract class LoggingPreferences {
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> ACTIONS_LOGGING_ENABLED = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("actions_logging_enabled");
}
