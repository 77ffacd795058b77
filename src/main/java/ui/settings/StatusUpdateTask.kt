package ui.settings

import app.util.runSuspendCatching
import app.errors.ErrorMapper
import api.ForbiddenException
import app.remote.ReferralInfo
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
            // If there is no summary, a snapshot is built from the bare code in the INVITED state.
            // If there is no code either, an empty snapshot is used.
            val state = viewModel.referralRepo.getReferralSummary().getOrNull()
                ?: viewModel.referralRepo.getReferralCode().getOrNull()?.let { code ->
                    ReferralSnapshot(
                        state = "INVITED",
                        referralId = null,
                        friendId = null,
                        giftDays = 0,
                        endDate = null,
                        expirationDate = null,
                        referralCode = code.code,
                    )
                } ?: ReferralSnapshot()
            // The discount is requested only when the snapshot has a clientUserId.
            val discount = state.clientUserId?.let { id ->
                viewModel.referralRepo.getReferralDiscount(id).getOrNull()
            }
            // A discount counts as pending only when statusRaw is exactly "PENDING".
            ReferralInfo(state, discount?.statusRaw == "PENDING")
        }.onSuccess { info ->
            uiState.value = uiState.value.copy(
                referral = viewModel._uiState.value.referral.copy(
                    loading = false,
                    state = info.snapshot,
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
