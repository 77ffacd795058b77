/*
 * Builds a click callback for a pending delete request. It resolves the request on the view
 * model's scope through DeleteResolveAction, passing only the request id and a decision string
 * chosen by kind.
 */
package ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.repo.DeleteRequest

internal class DeleteRequestAction(
	private val viewModel: SettingsViewModel,
	private val request: DeleteRequest,
	private val kind: Int,
) : () -> Unit {
	// Kind 0 declines the request, any other kind approves it.
	override fun invoke(): Unit {
		when (kind) {
			0 -> {
				val id = request.id
				viewModel.viewModelScope.launch { DeleteResolveAction(viewModel, id, "decline")(this) }
			}
			else -> {
				val id = request.id
				viewModel.viewModelScope.launch { DeleteResolveAction(viewModel, id, "approve")(this) }
			}
		}
	}
}
