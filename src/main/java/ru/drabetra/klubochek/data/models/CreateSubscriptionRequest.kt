/*
 * Serializable body carrying a subscription plan and a confirmation amount in rubles.
 */
package ru.drabetra.klubochek.data.models

import app.model2.SubscriptionPlan
import kotlinx.serialization.Serializable

@Serializable
data class CreateSubscriptionRequest(
  val plan: SubscriptionPlan,
  val confirmAmountRub: Int,
)
