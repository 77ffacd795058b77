/*
 * Interface nesting a serializable acknowledgement whose revoked count defaults to 0 when absent.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

interface SecurityRepository {
    @Serializable
    data class SessionsRevokedAck(val revoked: Int = 0)

}
