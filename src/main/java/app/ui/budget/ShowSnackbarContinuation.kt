/*
 * Suspends while the snackbar with the message is shown. Then, if the view model has a current
 * month, it publishes a copy of that month on monthState as a SuccessResult.
 */
package app.ui.budget

import androidx.compose.material3.SnackbarHostState
import app.format.SuccessResult

suspend fun showSnackbarContinuation(
    snackbarHostState: SnackbarHostState,
    message: String,
    formState: BudgetViewModel
) {

    snackbarHostState.showSnackbar(
        message
    )

    formState.currentMonth()
        ?.let { value ->

            // Publish a fresh copy of the current value.
            formState.monthState.value =
                SuccessResult(
                    value.copy()
                )
        }
}
