/*
 * Serializable body carrying a map from string keys to boolean flags.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class PartialPrefsRequest(val prefs: Map<String, Boolean>)
