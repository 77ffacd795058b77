package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/**
 * Контакты и реквизиты — все поля опциональны: если поле не задано,
 * бэкенд его не возвращает и оно остаётся null.
 */
@Serializable
data class ContactsInfo(
    val domain: String? = null,
    val contactEmail: String? = null,
    val supportEmail: String? = null,
    val noReplyEmail: String? = null,
    val operatorName: String? = null,
    val operatorInn: String? = null,
    val operatorOgrn: String? = null,
    val operatorAddress: String? = null,
    val operatorSelfEmployed: Boolean? = null,
    val paymentSystemName: String? = null,
)
