package menu

import model.Role
import java.time.LocalDate

/**
 * days and chefs are untyped lists, so callers must cast their elements.
 */
data class MenuData(
    val weekStart: LocalDate,
    val days: ArrayList<*>,
    val chefs: ArrayList<*>,
    val myRole: Role,
    val canEdit: Boolean
)
