/*
 * Runs the update fetch with failures caught and writes one new state copy. The copy holds the
 * available version, an up-to-date toast when the fetch yields null, or an error toast, and each
 * path clears updateChecking.
 */
package ui.settings

import app.errors.ErrorMapper

import app.util.suspendRunCatching

suspend fun SettingsViewModel2.checkUpdateCoroutine() {
    val info = suspendRunCatching { fetchUpdateCoroutine() }
    info.onSuccess {
        state.value = if (it != null) {
            state.value.copy(
                updateChecking = false,
                availableVersion = it.version,
            )
        } else {
            state.value.copy(
                toast = "У вас последняя версия",
                updateChecking = false,
            )
        }
    }
    info.onFailure {
        state.value = state.value.copy(
            toast = "Не удалось проверить обновление: ${ErrorMapper.describe(it, "сервис недоступен")}",
            updateChecking = false,
        )
    }
}
