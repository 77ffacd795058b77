/*
 * Serializable wrapper that nests exactly one Reward under the JSON key "reward".
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RewardResponse(val reward: Reward)
