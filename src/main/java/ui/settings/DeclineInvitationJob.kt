package ui.settings

class DeclineInvitationJob(private val viewModel: SettingsViewModel, private val invitationId: String) {
	suspend operator fun invoke(): Unit {
		// The invitation is dropped from local state only on success; on failure the list stays
		// unchanged and an error message is shown.
		safeCall { viewModel.securityRepo.declineInvitation(invitationId) }.fold(
			{
				val current = viewModel.uiStateFlow.value
				viewModel.uiStateFlow.value = current.copy(
					family = current.family.copy(
						incomingInvitations = current.family.incomingInvitations.filter { it.id != invitationId }
					)
				)
				viewModel.logger.info("invitation_declined", mapOf("id" to invitationId))
				viewModel.showMessage("Приглашение отклонено")
			},
			{ err -> viewModel.showMessage(ErrorMapper.toUserMessage(err, "Ресурс не найден")) }
		)
	}
}
