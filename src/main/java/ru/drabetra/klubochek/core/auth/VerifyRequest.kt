/*
 * Serializable single-token body; with no default, decoding fails when the token is absent.
 */
package ru.drabetra.klubochek.core.auth

import kotlinx.serialization.Serializable

@Serializable
data class VerifyRequest(val token: String)
