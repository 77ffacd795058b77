package ui.settings

import ru.drabetra.klubochek.data.models.ReferralState

/** State of the referral tab. */
data class ReferralTabState(
    val loading: Boolean,
    val state: ReferralState?,
    val forbidden: Boolean,
    val discountPending: Boolean,
)
