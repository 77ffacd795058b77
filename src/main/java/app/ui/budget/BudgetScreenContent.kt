/*
 * Draws the budget screen: a scrollable row of tabs, below it a body chosen by the load state, and
 * a snackbar host over the bottom. The caller owns the selected tab, and a tab click only reports
 * it through setSelectedTab, so the highlight moves once the caller passes the new tab back.
 * Loading shows an indicator, and an error shows a message whose retry calls reload. Loaded
 * BudgetState goes to the view of the selected tab, whose actions are method references on the
 * view model passed as callbacks.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.ui.scaffold.ErrorMessage
import app.ui.scaffold.LoadingIndicator

@Suppress("LongMethod", "LongParameterList")
@Composable
fun BudgetScreenContent(
    padding: Modifier,
    snackbarHostState: SnackbarHostState,
    tabs: List<BudgetTab>,
    selectedTab: BudgetTab,
    setSelectedTab: (BudgetTab) -> Unit,
    uiState: UiState<BudgetState>,
    callbacks: BudgetViewModel,
    compact: Boolean
) {
    // The Box lets the snackbar host overlap the column at the bottom center instead of following
    // it, and the caller's padding modifier is applied before fillMaxSize.
    Box(modifier = padding.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScrollableTabRow(
                // Position of the selected tab in the list, first tab if it is not listed
                selectedTabIndex = tabs.indexOf(selectedTab).coerceAtLeast(0),
                edgePadding = 8.dp
            ) {
                // A tab is marked selected only by equality with selectedTab, so an unlisted
                // selectedTab marks no tab even though the row's index falls back to 0.
                tabs.forEach { tab ->
                    Tab(
                        selected = selectedTab == tab,
                        onClick = { setSelectedTab(tab) },
                        text = { Text(tab.title) }
                    )
                }
            }
            // Binding uiState to a local val lets the smart cast reach message and data in the
            // branches.
            when (val state = uiState) {
                is LoadingState -> LoadingIndicator()
                is ErrorResult -> ErrorMessage(
                    message = state.message,
                    onRetry = callbacks::reload
                )
                is SuccessResult -> when (selectedTab) {
                    // The tab view is chosen only after data has loaded, and each tab gets the
                    // same loaded BudgetState.
                    BudgetTab.Transactions -> TransactionsTab(
                        state = state.data,
                        onClearForm = callbacks::clearForm,
                        onMonthChange = callbacks::selectMonth,
                        onReload = callbacks::reload,
                        onTransactionFormChange = callbacks::updateTransactionForm,
                        onEditTransaction = callbacks::openEditTransactionDialog,
                        onDeleteTransaction = callbacks::deleteTransaction,
                        onDeleteSeries = callbacks::deleteTransactionSeries,
                        compact = compact
                    )
                    BudgetTab.Limits -> LimitsTab(
                        state = state.data,
                        compact = compact,
                        onEditLimit = callbacks::openEditLimitDialog,
                        onDeleteLimit = callbacks::removeLimit
                    )
                    BudgetTab.Stats -> StatsTab(
                        state = state.data,
                        onChartModeChange = callbacks::updateChartMode,
                        onCumulativeToggle = callbacks::toggleCumulative,
                        onBarTypeChange = callbacks::updateBarType
                    )
                    BudgetTab.Debts -> DebtsTab(
                        state = state.data,
                        onPayDebt = callbacks::openPayDebtDialog,
                        onDeleteDebt = callbacks::deleteDebt
                    )
                }
            }
        }
        // Placed after the column so the snackbar is drawn on top of the tab content.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
