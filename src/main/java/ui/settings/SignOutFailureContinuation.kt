/*
 * Runs performRefreshJob and, only if it fails, copies the about state with a toast saying
 * sign-out failed.
 */
package ui.settings

import app.coroutines.CoroutineHelper

suspend fun AboutViewModel.signOutFailure() {
    CoroutineHelper.runCatchingSuspend { performRefreshJob() }
        .onFailure {
            aboutState.value = aboutState.value.copy(toast = "Не удалось выйти")
        }
}
