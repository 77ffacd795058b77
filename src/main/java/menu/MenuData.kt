package menu

import app.model2.Role
import ru.drabetra.klubochek.data.models.UserRef
import java.time.LocalDate

/**
 * The shown week: its days from weekStart and the family members who can cook.
 */
data class MenuData(
    val weekStart: LocalDate,
    val days: ArrayList<DayMenu>,
    val chefs: ArrayList<UserRef>,
    val myRole: Role,
    val canEdit: Boolean
)
