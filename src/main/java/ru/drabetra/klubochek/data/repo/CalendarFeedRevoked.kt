/*
 * Serializable revocation result; a missing revoked field decodes as false.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable data class CalendarFeedRevoked(val revoked: Boolean = false)
