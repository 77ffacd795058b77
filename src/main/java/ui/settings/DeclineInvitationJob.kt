/*
 * Declines one incoming invitation through the family repository. On success it removes that id
 * from the UI state's incoming list, logs the decline and shows a confirmation. On failure it
 * shows the error message from ErrorMapper, with a not-found text as the fallback.
 */
package ui.settings

import app.errors.ErrorMapper
import app.util.safeCall

/**
 * It can be passed as a coroutine block, and the scope argument is ignored.
 */
class DeclineInvitationJob(private val viewModel: SettingsViewModel, private val invitationId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	/** Launched as a coroutine block. */
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

	suspend operator fun invoke(): Unit {
		safeCall { viewModel.familyRepo.declineInvitation(invitationId) }.fold(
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
