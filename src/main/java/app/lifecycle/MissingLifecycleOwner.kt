/*
 * Holds a default lambda that throws when no LocalLifecycleOwner is provided.
 */
package app.lifecycle

object MissingLifecycleOwner {
    val DEFAULT: () -> Nothing = { error("CompositionLocal LocalLifecycleOwner not present") }
}
