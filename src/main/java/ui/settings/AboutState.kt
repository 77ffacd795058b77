/*
 * Holds the logging flag, version name and backend URL as immutable values.
 */
package ui.settings

data class AboutState(
	val loggingEnabled: Boolean,
	val versionName: String,
	val backendUrl: String
)
