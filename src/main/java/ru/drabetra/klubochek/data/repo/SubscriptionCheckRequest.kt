package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Тело запроса проверки подписки. */
@Serializable data class SubscriptionCheckRequest(val paymentId: String? = null)
