package ui.settings

import ru.drabetra.klubochek.data.repo.TwoFactorSetup

/**
 * Sealed, so a when over events can be exhaustive without else.
 */
private sealed class TwoFactorEvent {
    /**
     * Shows the two-factor [setup] of a fresh enrollment.
     */
    data class Show2faSetup(val setup: TwoFactorSetup) : TwoFactorEvent()
}
