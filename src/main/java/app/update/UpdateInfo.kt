/*
 * Describes an available update: the version, an optional size, an optional SHA-256 and a force
 * flag.
 */
package app.update

data class UpdateInfo(
    val version: String,
    val sizeBytes: Long?,
    val sha256: String?,
    val forceUpdate: Boolean
)
