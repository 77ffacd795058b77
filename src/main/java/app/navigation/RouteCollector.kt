/*
 * Provides one `FlowCollector` whose `emit` behaves in different ways depending on `kind`. Kind 0
 * turns pending route strings into tab navigation. Kinds 1–3 wrap or filter another collector
 * using `Ref` holders shared with the caller, and kind 4 maps preferences to a list. Any other
 * kind passes constraint states to a `WorkManager` listener. `delegate` and `holder` are untyped
 * and are cast per kind, so callers must pass matching objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation

import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.search.SearchHistoryStore
import app.sync.SharedSessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * `delegate` and `holder` swap roles between kinds; see each branch for what it expects.
 */
class RouteCollector(
    private val kind: Int,
    private val delegate: Any?,
    private val holder: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds kind 3, storing the predicate as `delegate` and the result ref as `holder`.
     */
    constructor(result: Ref.ObjectRef<Any?>, predicate: suspend (Any?) -> Boolean) : this(3, predicate, result)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null route is ignored and leaves the session store unchanged.
                val route = value as String?
                if (route != null) {
                    val store = SharedSessionState.sessionState
                    // Both asset kinds open the shared assets tab
                    val tab = when (route.trim().lowercase()) {
                        "dashboard" -> "dashboard"
                        "tasks" -> "tasks"
                        "calendar" -> "calendar"
                        "budget" -> "budget"
                        "goals" -> "goals"
                        "investments" -> "investments"
                        "menu" -> "menu"
                        "personal" -> "personal"
                        "lists" -> "lists"
                        "vehicles" -> "assets"
                        "housing" -> "assets"
                        "settings" -> "settings"
                        else -> null
                    }
                    // Routes not in the table, such as "profile", skip navigation but still fall
                    // through to clearing the store.
                    if (tab != null) {
                        val nav = holder as NavController
                        // Navigation failures are swallowed, so the pending route is still cleared
                        // below.
                        runCatching {
                            nav.navigate(tab) {
                                // Single-top stops a second copy of the current tab being pushed,
                                // and restoreState brings back the tab's saved state.
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    }
                    // Clearing the handled route stops it from being processed again.
                    store.value = null
                }
            }
            1 -> {
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (t: Throwable) {
                    (holder as Ref.ObjectRef<Any?>).element = t
                    // The error is rethrown so the failure still propagates, while the caller can
                    // read it from the ref.
                    throw t
                }
            }
            2 -> {
                // Passes values on only after the first one has been skipped
                val state = delegate as Ref.IntRef
                // For values a, b, c the count goes 0 to 1 on a; then b and c are forwarded, and
                // the counter stays at 1.
                if (state.element >= 1) {
                    (holder as FlowCollector<Any?>).emit(value)
                } else {
                    state.element = state.element + 1
                }
            }
            3 -> {
                val predicate = delegate as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (holder as Ref.ObjectRef<Any?>).element = value
                    // Throwing the abort exception stops the upstream collection after the first
                    // match; the matching value is already stored.
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                val store = holder as SearchHistoryStore
                val prefs = value as Preferences
                // A missing key gives an empty set, so an empty list is emitted.
                val set = prefs[store.historyKey] ?: emptySet()
                (delegate as FlowCollector<Any?>).emit(set.toList())
            }
            else -> {
                // Any kind other than 0–4 lands here and forwards the pair to the listener.
                val state = value as ConstraintsState
                val spec = holder as WorkSpec
                (delegate as OnConstraintsStateChangedListener).onConstraintsStateChanged(spec, state)
            }
        }
    }
}
