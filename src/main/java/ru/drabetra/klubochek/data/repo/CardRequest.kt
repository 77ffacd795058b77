/*
 * Serializable request carrying a card's last4 string, which is required because it has no
 * default.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable data class CardRequest(val last4: String)
