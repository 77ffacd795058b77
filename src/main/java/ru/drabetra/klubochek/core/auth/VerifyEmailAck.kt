/*
 * Serializable verification reply whose defaults decode missing keys as unverified, with no joined
 * family.
 */
package ru.drabetra.klubochek.core.auth

import kotlinx.serialization.Serializable

@Serializable
data class VerifyEmailAck(
    val verified: Boolean = false,
    val joinedFamily: JoinedFamily? = null,
) {
    @Serializable
    data class JoinedFamily(
        val id: String = "",
        val name: String = "",
    )
}
