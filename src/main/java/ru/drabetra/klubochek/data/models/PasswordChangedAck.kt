/*
 * Serializable password-change acknowledgement; changed reads as false when the field is absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PasswordChangedAck(val changed: Boolean = false)
