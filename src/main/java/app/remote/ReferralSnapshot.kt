/*
 * Immutable value pairing a ReferralState with a discountPending Boolean flag.
 */
package app.remote

import ru.drabetra.klubochek.data.models.ReferralState

data class ReferralSnapshot(
    val state: ReferralState,
    val discountPending: Boolean,
)
