/*
 * Makes a plan callback that clears the selection flag and then asks the view model to purchase
 * the plan.
 */
package ui.settings

import androidx.compose.runtime.MutableState
import app.model2.SubscriptionPlan

internal fun PlanSelectListener(
    viewModel: SettingsViewModel,
    planSelected: MutableState<Boolean>,
): (SubscriptionPlan, Int) -> Unit = { plan, period ->
    planSelected.value = false
    viewModel.purchasePlan(plan, period)
}
