package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Пользователь. Поле `username` в JSON → `login`.
 *
 * Необязательные поля nullable или со значением по умолчанию, так что их
 * отсутствие в payload не ломает парсинг.
 */
@Serializable
data class User(
    val id: String,
    @SerialName("username") val login: String = "",
    val email: String,
    val displayName: String,
    val avatarEmoji: String,
    val emailVerifiedAt: String? = null,
    @JvmField val isDemoSandbox: Boolean = false,
    val referralCode: String? = null,
    val pendingEmail: String? = null,
    val blockedAt: String? = null,
    // Персональные настройки.
    val themeMode: String? = null,
    val accentColor: String? = null,
    val density: String? = null,
    // Есть ли у пользователя пароль для входа.
    val hasPassword: Boolean = true,
    val welcomeSeenAt: String? = null,
    val hintsEnabled: Boolean = false,
    // Виджеты дашборда.
    val dashboardWidgets: List<String>? = null,
    // Последняя активная семья.
    val activeFamilyId: String? = null,
    val inviteCardHidden: Boolean = false,
)
