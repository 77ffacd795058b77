package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/** Тело запроса отправки step-up; поле action всегда передаётся. */
@Serializable data class StepUpSendRequest(@Required val action: String = "send")
