/*
 * Serializable myRpBalance and reward list, where both redemption lists default to empty when
 * absent from input.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RewardsState(
  val myRpBalance: Int,
  val rewards: List<Reward>,
  val pendingRedemptions: List<Redemption> = emptyList(),
  val recentRedemptions: List<Redemption> = emptyList()
)
