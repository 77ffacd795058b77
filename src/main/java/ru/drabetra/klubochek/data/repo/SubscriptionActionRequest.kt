package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Тело запроса действия с подпиской. */
@Serializable data class SubscriptionActionRequest(val dummy: String? = null)
