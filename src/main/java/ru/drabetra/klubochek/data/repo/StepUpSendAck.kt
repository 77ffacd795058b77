package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Acknowledgement of a step-up code send. */
@Serializable
data class StepUpSendAck(
    val sent: Boolean = true,
)
