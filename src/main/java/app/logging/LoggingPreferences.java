package app.logging;

public abstract class LoggingPreferences {
    /**
     * Key that LoggingPreferenceWriter writes for the actions-logging switch.
     */
    public static final L.e_2 ACTIONS_LOGGING_ENABLED = new L.e_2("actions_logging_enabled");
}
