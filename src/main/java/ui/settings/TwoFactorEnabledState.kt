/*
 * Holds a TwoFactorEnabled value as a settings state, and its toString uses the label
 * Show2faEnabled.
 */
package ui.settings

import ru.drabetra.klubochek.data.repo.TwoFactorEnabled

data class TwoFactorEnabledState(
    val enabled: TwoFactorEnabled
) : SettingsBase() {
    override fun toString(): String = "Show2faEnabled(enabled=$enabled)"
}
