/*
 * Nests a serializable deletion acknowledgement whose fields default to false or zero.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

class BudgetRepository {

    @Serializable
    data class TransactionDeleteAck(
        val deleted: Boolean = false,
        val stopped: Boolean = false,
        val occurrence: Boolean = false,
        val series: Boolean = false,
        val removedCount: Long = 0L,
    ) {
        /**
         * Sets deleted to true, passes series through, and leaves stopped, occurrence and
         * removedCount at their defaults.
         */
        constructor(series: Boolean = false) : this(
            deleted = true,
            series = series,
        )
    }
}
