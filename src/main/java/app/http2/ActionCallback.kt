/*
 * Runs one deferred UI action chosen by kind: it casts the untyped arg and receiver to the types
 * that branch expects, then sets a state value, opens a dialog, passes a value to a callback,
 * navigates, or updates the profile emoji. Which of arg and receiver holds the view model or state
 * changes from branch to branch (kind 1 takes the state from receiver, kind 2 takes the view model
 * from arg). A caller must therefore pair each kind with matching objects, or the casts throw
 * ClassCastException.
 */
package app.http2

import androidx.compose.runtime.MutableState
import app.functions.OneArgFunction
import app.functions.ZeroArgFunction
import androidx.navigation.NavHostController as ListState
import app.ui.assets.AssetCreate
import app.ui.assets.AssetEditViewModel
import app.ui.assets.ExpenseForm
import investments.EventForm
import investments.InvestmentsViewModel
import investments.ShownState
import investments.russianLocale
import ui.settings.SettingsViewModel
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.SearchHit
import ru.drabetra.klubochek.data.repo.MenuTemplate
import java.time.LocalDate
import java.util.Locale

/**
 * Keeps no state of its own; everything it acts on comes through the constructor and is read only
 * when invoke runs.
 */
class ActionCallback(val kind: Int, val arg: Any, val receiver: Any): ZeroArgFunction {

    override operator fun invoke() {
        // Any kind not listed below, including 0 and negative values, falls into the else branch
        // and is handled as an avatar emoji update.
        when (kind) {
            // Kind 0 was okhttp's Http2Connection.ReaderRunnable (library code, pasted with the
            // reader and connection under made-up names that exist nowhere): it stays out.
            1 -> {
                val state = receiver as MutableState<Asset?>
                val asset = arg as Asset?
                state.value = asset
            }
            2 -> {
                val viewModel = arg as AssetEditViewModel
                val asset = receiver as Asset

                // The dialog opens only when the view model allows editing; otherwise the action
                // does nothing and the dialog state keeps its old value.
                if (viewModel.canEditAsset()) {
                    val form = ExpenseForm()
                    val dialog = AssetCreate(asset, form, null)
                    viewModel.assetDialogState.value = dialog
                }
            }
            3 -> {
                val callback = arg as OneArgFunction
                val event = receiver as Event?
                callback.invoke(event)
            }
            4 -> {
                // The cast accepts null, but the !! then throws NullPointerException, so this
                // branch needs a non-null date.
                val date = (receiver as LocalDate?)!!
                val callback = arg as OneArgFunction
                callback.invoke(date)
            }
            5 -> {
                val locale: Locale = russianLocale
                val state = receiver as MutableState<Investment?>
                val investment = arg as Investment?
                state.value = investment
            }
            6 -> {
                val viewModel = arg as InvestmentsViewModel
                val investment = receiver as Investment

                if (viewModel.isCurrentMemberAdmin()) {
                    // Prefills a top-up form with empty quantity, amount and note, and today's
                    // ISO-8601 date from LocalDate.now() in the system default time zone.
                    val form = EventForm(
                        type = "TOPUP",
                        quantityDelta = "",
                        amount = "",
                        occurredAt = LocalDate.now().toString(),
                        note = ""
                    )
                    val dialog = ShownState(investment, form, null)
                    viewModel.investmentDialogState.value = dialog
                }
            }
            7 -> {
                val callback = arg as OneArgFunction
                val template = receiver as MenuTemplate?
                callback.invoke(template)
            }
            8 -> {
                val hit = arg as SearchHit
                val nav = receiver as ListState

                // Maps the hit's view name to a route; task and list hits carry their id, so view
                // "tasks" with id 42 becomes "tasks/42", while any unrecognized view gives null
                // and no navigation.
                val route = when (hit.view) {
                    "personal", "notes" -> "personal"
                    "tasks" -> "tasks/${hit.id}"
                    "lists" -> "lists/${hit.id}"
                    "events", "calendar" -> "calendar"
                    "budget", "transactions" -> "budget"
                    "goals" -> "goals"
                    "menu" -> "menu"
                    "settings" -> "settings"
                    else -> null
                }
                // runCatching discards any exception from navigate, so a route the controller
                // rejects leaves the current screen as it is.
                if (route != null) runCatching { nav.navigate(route) }
            }
            else -> {
                val viewModel = arg as SettingsViewModel
                val emoji = receiver as String
                val state = viewModel.uiStateFlow
                // Replaces only avatarEmoji, by copying the profile and then the state, so every
                // other field of both keeps its current value.
                state.value = state.value.copy(profile = state.value.profile.copy(avatarEmoji = emoji))
            }
        }
    }
}
