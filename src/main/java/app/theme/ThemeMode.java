/*
 * The three theme modes a ThemeSettings value can hold.
 */
package app.theme;

public enum ThemeMode {
    LIGHT,
    DARK,
    SYSTEM
}
