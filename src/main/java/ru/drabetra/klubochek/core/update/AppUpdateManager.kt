/*
 * Models an app update offer as serializable data: version, size, SHA-256 checksum, APK URL and a
 * forced-update flag.
 */
package ru.drabetra.klubochek.core.update

import kotlinx.serialization.Serializable

class AppUpdateManager {
    /**
     * Absent JSON keys decode to defaults, which mean no update is available.
     */
    @Serializable
    data class AppVersionInfo(
        val available: Boolean = false,
        val version: String? = null,
        val sizeBytes: Long? = null,
        val sha256: String? = null,
        val apkUrl: String? = null,
        val forceUpdate: Boolean = false
    ) {
        companion object
    }
}
