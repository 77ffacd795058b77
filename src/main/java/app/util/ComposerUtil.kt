package app.util

/** Small text helpers for composables. */
object ComposerUtil {
    /** A number with an ordinal suffix: withSuffix(2, "-я") is "2-я". */
    @JvmStatic
    fun withSuffix(number: Int, suffix: String): String = "$number$suffix"
}
