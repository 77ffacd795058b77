/*
 * Defines a serializable goal-dialog patch whose only required field is title.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

class GoalRepository {

    /**
     * Omitted fields decode as null or an empty list.
     */
    @Serializable
    data class GoalDialogPatch(
        val title: String,

        val description: String? = null,

        val target: Double? = null,

        val unit: String? = null,

        val deadline: String? = null,

        val hiddenFrom: List<String> = emptyList(),
    )

}
