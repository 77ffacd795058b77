/*
 * Serializable bundle of a request list, a single mine request and an optional SubscriptionChoice,
 * each defaulting to empty or null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRequestState(
    val requests: List<DeleteRequest> = emptyList(),
    val mine: DeleteRequest? = null,
    val subscriptionChoice: SubscriptionChoice? = null,
)
