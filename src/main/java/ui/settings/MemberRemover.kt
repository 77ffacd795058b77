/*
 * Sends a remove-member request. On success it logs the member id and the acknowledged removal
 * flag, starts an email action and refreshes the session. On failure it shows a message built from
 * the error.
 */
package ui.settings

internal suspend inline fun SettingsViewModel.removeFamilyMember(memberId: String) {
    runCatching { send(RemoveMember(memberId = memberId)) }
        .onSuccess { ack ->
            logger.i(
                "family_member_removed",
                mapOf("memberId" to memberId, "removed" to ack.removed.toString()),
            )
            startEmailAction("Участник удалён")
            // The refresh runs only on success, so a failed removal leaves the session data
            // unchanged.
            session.refresh()
        }
        .onFailure { error -> showMessage(error.userMessage("Ресурс не найден")) }
}
