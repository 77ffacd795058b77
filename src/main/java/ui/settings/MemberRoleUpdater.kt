/*
 * Sends a role change for one member. On success it logs, starts an email action and refreshes the
 * session; on failure it shows a message built from the error.
 */
package ui.settings

import app.model2.Role2

internal suspend inline fun SettingsViewModel.updateFamilyMemberRole(
    memberId: String,
    role: Role2,
) {
    runCatching { send(UpdateMemberRole(memberId = memberId, role = role)) }
        .onSuccess { ack ->
            logger.i(
                "family_member_role_changed",
                mapOf("memberId" to memberId, "role" to ack.role.ifBlank { role.name }),
            )
            startEmailAction("Роль изменена")
            session.refresh()
        }
        .onFailure { error -> showMessage(error.userMessage("Ресурс не найден")) }
}
