/*
 * Acts as one lazily evaluated factory: each instance keeps a fixed index, and every invoke picks
 * its result by that index. Indices 0 to 22 give results of O_2 calls on enum value arrays, single
 * theme constants or plain booleans. Index 23 gives a shared composable lambda, while 24 to 28 and
 * any other index give a new Compose state holder on each call.
 */
package app.logging

import app.model2.AssetOwnership
import app.model2.AssetType
import app.model2.DebtDirection
import app.model2.EventCategory
import app.model2.GoalStatus
import app.model2.InvestmentEventType
import app.model2.InvestmentType
import app.model2.MealType
import app.model2.Metal
import app.model2.Role2
import app.model2.Scope
import app.model2.SubscriptionPlan
import app.model2.SubscriptionStatus
import app.model2.TaskPriority
import app.model2.TaskRecurrence
import app.model2.TaskStatus
import app.model2.TransactionType
import app.remote.EntityKind
import app.theme.AccentColor
import app.theme.AppTheme
import app.theme.Density
import app.ui.budget.BudgetTab
import app.ui.scaffold.LocalCompactNav
import app.ui.scaffold.ScaffoldLambdas
import androidx.compose.runtime.mutableStateOf
import t1.O_2

/**
 * The index is set once in the constructor, so a given instance always takes the same branch.
 */
class EnumRegistry(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        // Each O_2 call gets a dotted type name plus the enum's values(), which Kotlin copies into
        // a new array on every call.
        0 -> O_2.e("ru.drabetra.klubochek.core.logging.LogEntry.Level", LogLevel.values())
        1 -> AccentColor.WARM
        2 -> Density.COMFORTABLE
        3 -> {
            // Read only to load its holder; the value itself is unused.
            AppTheme.palettes
            false
        }
        4 -> O_2.e("ru.drabetra.klubochek.data.models.AssetOwnership", AssetOwnership.values())
        5 -> O_2.e("ru.drabetra.klubochek.data.models.AssetType", AssetType.values())
        // Unlike the two-argument calls, this one passes two extra two-element arrays; only the
        // first holds a string, at position 1.
        6 -> O_2.d(
            "ru.drabetra.klubochek.data.models.DebtDirection",
            DebtDirection.values(),
            arrayOf(null, "WE_OWE"),
            arrayOf(null, null)
        )
        7 -> O_2.e("ru.drabetra.klubochek.data.models.EventCategory", EventCategory.values())
        8 -> O_2.e("ru.drabetra.klubochek.data.models.GoalStatus", GoalStatus.values())
        9 -> O_2.e("ru.drabetra.klubochek.data.models.InvestmentEventType", InvestmentEventType.values())
        10 -> O_2.e("ru.drabetra.klubochek.data.models.InvestmentType", InvestmentType.values())
        11 -> O_2.e("ru.drabetra.klubochek.data.models.MealType", MealType.values())
        12 -> O_2.e("ru.drabetra.klubochek.data.models.Metal", Metal.values())
        13 -> O_2.e("ru.drabetra.klubochek.data.models.Role", Role2.values())
        14 -> O_2.e("ru.drabetra.klubochek.data.models.Scope", Scope.values())
        15 -> O_2.e("ru.drabetra.klubochek.data.models.SubscriptionPlan", SubscriptionPlan.values())
        16 -> O_2.e("ru.drabetra.klubochek.data.models.SubscriptionStatus", SubscriptionStatus.values())
        17 -> O_2.e("ru.drabetra.klubochek.data.models.TaskPriority", TaskPriority.values())
        // Same form as index 6, but with four-element arrays and a string only in the last slot of
        // the first.
        18 -> O_2.d(
            "ru.drabetra.klubochek.data.models.TaskRecurrence",
            TaskRecurrence.values(),
            arrayOf(null, null, null, "YEARLY"),
            arrayOf(null, null, null, null)
        )
        19 -> O_2.e("ru.drabetra.klubochek.data.models.TaskStatus", TaskStatus.values())
        20 -> O_2.e("ru.drabetra.klubochek.data.models.TransactionType", TransactionType.values())
        21 -> O_2.e("ru.drabetra.klubochek.data.repo.ShareKind", EntityKind.values())
        22 -> {
            // Read only to load its holder; the value itself is unused.
            LocalCompactNav
            true
        }
        // Returns the same lambda object on every call, unlike the state branches below.
        23 -> ScaffoldLambdas.statusBarSpacerLambda
        // Each call builds a fresh holder starting at false, so state is shared only by callers
        // holding the same returned object.
        24 -> mutableStateOf(false)
        25 -> mutableStateOf(false)
        26 -> mutableStateOf(false)
        27 -> mutableStateOf(false)
        // Starts on the TRANSACTIONS tab.
        28 -> mutableStateOf(BudgetTab.TRANSACTIONS)
        else -> mutableStateOf(false)
    }
}
