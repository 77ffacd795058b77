package ui.settings

import app.util.runSuspendCatching
import app.errors.ErrorMapper
import api.ForbiddenException
import ru.drabetra.klubochek.data.models.ReferralState
import app.remote.statusRaw
import app.remote.ReferralSnapshot

/** Загружает реферальные данные; отказ в доступе помечается флагом без сообщения об ошибке. */
class StatusUpdateTask(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke() {
        val uiState = viewModel._uiState
        // Clearing forbidden first keeps an earlier denial from outlasting a retry.
        uiState.value = uiState.value.copy(
            referral = viewModel._uiState.value.referral.copy(loading = true, forbidden = false)
        )

        runSuspendCatching {
            // If there is no summary, a state is built from the bare code.
            // If there is no code either, an empty state is used.
            val state = viewModel.referralRepo.getReferralSummary().getOrNull()
                ?: viewModel.referralRepo.getReferralCode().getOrNull()?.let { code ->
                    ReferralState(code = code.code)
                } ?: ReferralState(code = "")
            // The discount is requested only when there is a code.
            val discount = state.code.takeIf { it.isNotEmpty() }?.let { id ->
                viewModel.referralRepo.getReferralDiscount(id).getOrNull()
            }
            // A discount counts as pending only when statusRaw is exactly "PENDING".
            ReferralSnapshot(state, discount?.statusRaw == "PENDING")
        }.onSuccess { info ->
            uiState.value = uiState.value.copy(
                referral = viewModel._uiState.value.referral.copy(
                    loading = false,
                    state = info.state,
                    discountPending = info.discountPending,
                )
            )
        }.onFailure { e ->
            val forbidden = e is ForbiddenException
            uiState.value = uiState.value.copy(
                referral = viewModel._uiState.value.referral.copy(loading = false, forbidden = forbidden)
            )
            // A denial only sets the flag. Other errors also show a message.
            if (!forbidden) {
                viewModel.showMessage(ErrorMapper.describe(e, "Ресурс не найден"))
            }
        }
    }
}
