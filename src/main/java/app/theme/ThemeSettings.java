/*
 * An immutable value holding the accent color, theme mode and density together. Equality, hash and
 * text form are all built from exactly these three fields.
 */
package app.theme;

public final class ThemeSettings {
    public final AccentColor accent;
    public final ThemeMode themeMode;
    public final Density density;

    public ThemeSettings(AccentColor accentColor, ThemeMode themeMode, Density density) {
        this.accent = accentColor;
        this.themeMode = themeMode;
        this.density = density;
    }

    /**
     * Compares the three fields by reference with ==, so two instances are equal only when they
     * hold the same objects.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeSettings)) {
            return false;
        }
        ThemeSettings themeSettings = (ThemeSettings) other;
        return this.accent == themeSettings.accent && this.themeMode == themeSettings.themeMode && this.density == themeSettings.density;
    }

    /**
     * Computes (accent * 31 + themeMode) * 31 + density from the field hashes. A null field throws
     * NullPointerException here.
     */
    @Override
    public final int hashCode() {
        return this.density.hashCode() + ((this.themeMode.hashCode() + (this.accent.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ThemeSettings(accent=" + this.accent + ", themeMode=" + this.themeMode + ", density=" + this.density + ')';
    }
}
