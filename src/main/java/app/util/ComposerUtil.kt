package app.util

/**
 * A number followed by its suffix ("10 RP", "1-й"): the string concatenation the label lambdas
 * call under two names. The suffix brings its own space if it needs one.
 */
object ComposerUtil {
    @JvmStatic
    fun withSuffix(value: Int, suffix: String): String = "$value$suffix"

    @JvmStatic
    fun formatPrice(value: Int, suffix: String): String = withSuffix(value, suffix)
}
