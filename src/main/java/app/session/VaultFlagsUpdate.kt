/*
 * Copies vault data with pinEnabled set from offlineAllowed and twoFactorEnabled from rememberMe,
 * leaving other fields unchanged.
 */
package app.session

import ru.drabetra.klubochek.core.auth.SessionVault

class VaultFlagsUpdate(
    private val offlineAllowed: Boolean,
    private val rememberMe: Boolean
) : (SessionVault.VaultData) -> SessionVault.VaultData {
    override fun invoke(it: SessionVault.VaultData): SessionVault.VaultData =
        it.copy(pinEnabled = offlineAllowed, twoFactorEnabled = rememberMe)
}
