package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** PATCH /api/investments/{id} body that archives (true) or restores (false) an investment. */
@Serializable
data class ArchiveInvestmentRequest(val archived: Boolean)
