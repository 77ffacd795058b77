package app.theme;

/**
 * Abstract with only static members, so it is never instantiated; it just holds the three named
 * keys.
 */
public abstract class ThemePreferenceKeys {
    public static final L.e_2 ACCENT_KEY = new L.e_2("accent");
    public static final L.e_2 THEME_MODE_KEY = new L.e_2("theme_mode");
    public static final L.e_2 DENSITY_KEY = new L.e_2("density");
}
