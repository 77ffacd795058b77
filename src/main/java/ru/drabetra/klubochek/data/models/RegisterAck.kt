/*
 * Serializable registration acknowledgement; defaults let missing email or mailFailed keys decode.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable data class RegisterAck(val email: String = "", val mailFailed: Boolean = false)
