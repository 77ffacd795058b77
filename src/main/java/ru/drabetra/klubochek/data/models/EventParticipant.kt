package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** A family member invited to an event, with their answer: INVITED, ACCEPTED or DECLINED. */
@Serializable
data class EventParticipant(
    val userId: String,
    val status: String = "INVITED",
)
