/*
 * The Russian name of a family role, which the shared segmented-row content shows ("Роль: …").
 */
package app.ui.settings

import app.model2.Role2

fun roleName(role: Role2): String = when (role) {
    Role2.OWNER -> "Владелец"
    Role2.ADULT -> "Взрослый"
    Role2.MEMBER -> "Участник"
    Role2.CHILD -> "Ребёнок"
    Role2.AUTISM_PROFILE -> "Ребёнок (особый профиль)"
}
