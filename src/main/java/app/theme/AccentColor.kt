package app.theme

/**
 * The accent palettes a user can pick; AppTheme.kt names the same choice PaletteName. key is what
 * DataStore keeps and the logs name, apiValue what the profile (PATCH /api/me) stores.
 */
enum class AccentColor(val key: String) {
    WARM("warm"), FOREST("forest"), TERRACOTTA("terracotta"), PLUM("plum"), SAND("sand"), SEA("sea");

    val apiValue: String get() = key
}

typealias PaletteName = AccentColor
