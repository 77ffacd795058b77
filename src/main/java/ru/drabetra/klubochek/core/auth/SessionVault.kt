package ru.drabetra.klubochek.core.auth

import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.MeResponse

/**
 * Локальное «хранилище сессии».
 */
class SessionVault {

    /**
     * Every field has a default, so stored data missing any field still decodes; an empty object
     * yields PIN and 2FA disabled.
     */
    @Serializable
    data class VaultData(
        val cachedMe: MeResponse? = null,           // кэш профиля
        val pinEnabled: Boolean = false,             // включён ли PIN
        val twoFactorEnabled: Boolean = false,       // включена ли 2FA
        val pinSaltHex: String? = null,              // salt PIN-кода (hex)
        val pinHashHex: String? = null,              // hash PIN-кода (hex)
        val lastLogin: String? = null
    )

}
