/*
 * Groups what the tasks screen renders at once: tasks, streak and pending reward counts, filters,
 * members, templates, the viewer's identity and role, refresh state and an optional toast.
 */
package app.ui.tasks

import app.model2.Role2
import ru.drabetra.klubochek.data.models.Task
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.TaskTemplate

data class TasksData(
    val tasks: List<Task>,
    val streak: Int,
    val pendingRp: Int,
    val filters: TasksFilters,
    val members: List<FamilyMember>,
    val templates: List<TaskTemplate>,
    val myUserId: String,
    val myMemberId: String?,
    val myRole: Role2,
    val refreshing: Boolean,
    val toast: String?,
    val hasActiveFilters: Boolean,
)
