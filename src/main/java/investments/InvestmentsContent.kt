/*
 * Draws the investments screen from a UiState: a loading view, an error view whose retry calls
 * viewModel.refresh, or the loaded content. When data is loaded, it shows a summary of active
 * investments (except under the archive filter), a filter row, and then either an empty-state
 * message or a keyed list of rows. The card actions allowed only for adults build an
 * InvestmentDraft in local remembered state. That draft opens InvestmentDraftDialog, whose save
 * passes it to viewModel.applyDraft and then clears it. Adding events goes to
 * viewModel.openAddEvent, and long presses go to the caller's callbacks.
 */
package investments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.ui.scaffold.CategoryDropdown
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent

@Composable
fun InvestmentsContent(
    padding: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    viewModel: InvestmentsViewModel,
    uiState: UiState<InvestmentListData>,
    onInvestmentLongPress: (Investment) -> Unit,
    onEventLongPress: (Investment, InvestmentEvent) -> Unit,
) {
    // The quick value / invested / close draft of a card, edited in InvestmentDraftDialog.
    val draftState = remember { mutableStateOf<InvestmentDraft?>(null) }
    // The dialog shows whenever a draft is set. Save applies the draft before clearing it, and
    // dismiss only clears it, so a dismissed draft is never applied.
    draftState.value?.let { draft -> InvestmentDraftDialog(draft, onSave = { viewModel.applyDraft(it); draftState.value = null }, onDismiss = { draftState.value = null }) }
    Box(modifier = padding.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val state = uiState
            // A safe cast yields data only in the success state, so loading and error screens show
            // neither the summary nor the filter row.
            val data = (state as? SuccessResult)?.data
            if (data != null) {
                if (data.filter != InvestmentFilter.ARCHIVED) {
                    // The summary counts only investments whose isActive() is true and treats a
                    // missing value or invested as zero. For example, values 100 and null give a
                    // value total of 100 over 2 investments.
                    val active = data.investments.filter { it.isActive() }
                    val summary = PortfolioSummary(
                        active.sumOf { it.value ?: 0.0 },
                        active.sumOf { it.invested ?: 0.0 },
                        active.size,
                    )
                    portfolioSummaryCard(summary)
                }
                filterRow(data.filter, viewModel::setFilter)
            }
            when (state) {
                LoadingState -> CategoryDropdown.Loading()
                is ErrorResult -> CategoryDropdown.ErrorState(state.message, viewModel::refresh)
                is SuccessResult -> {
                    // The list comes from getFilteredInvestments, while the summary above uses the
                    // whole investments list, so the two can cover different items.
                    val filtered = state.data.getFilteredInvestments()
                    if (filtered.isEmpty()) {
                        // The when covers all three filters, so each filter gets its own
                        // empty-state text.
                        val desc = when (state.data.filter) {
                            InvestmentFilter.ACTIVE -> "Активных инструментов нет"
                            InvestmentFilter.ALL -> "Инвестиций пока нет"
                            InvestmentFilter.ARCHIVED -> "Архив пуст"
                        }
                        // The advice line depends on whether the user is an adult, since only
                        // adults can manage instruments here.
                        val adv = if (state.data.isAdult) "Добавьте инструмент" else "Попросите взрослого добавить инструмент"
                        CategoryDropdown.EmptyState(desc, adv)
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 88.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Keying by id keeps each row's state with its investment as the list
                            // changes, and LazyColumn requires these ids to be unique.
                            items(items = filtered, key = { it.id }) { investment ->
                                InvestmentRow(
                                    investment = investment,
                                    canManage = state.data.isAdult,
                                    onAddEvent = { viewModel.openAddEvent(investment) },
                                    onEventLongPress = { onEventLongPress(investment, it) },
                                    onEdit = {
                                        if (state.data.isAdult) {
                                            // Edit requests from non-adults are dropped here,
                                            // while adding events and long-pressing events are not
                                            // checked against isAdult.
                                            onInvestmentLongPress(investment)
                                        }
                                    },
                                    onUpdateValue = { value ->
                                        if (state.data.isAdult) {
                                            // A value draft starts from the current value, leaves
                                            // invested null, and sets only changeValue.
                                            draftState.value = InvestmentDraft(
                                                investment = investment,
                                                value = investment.value,
                                                changeValue = true,
                                                changeInvested = false,
                                            )
                                        }
                                    },
                                    onUpdateInvested = { invested ->
                                        if (state.data.isAdult) {
                                            // An invested draft carries both the current value and
                                            // invested but sets only changeInvested.
                                            draftState.value = InvestmentDraft(
                                                investment = investment,
                                                value = investment.value,
                                                invested = investment.invested,
                                                changeValue = false,
                                                changeInvested = true,
                                            )
                                        }
                                    },
                                    onClose = {
                                        if (state.data.isAdult) {
                                            // Closing is expressed as a value edit to 0.0, so the
                                            // same dialog and applyDraft path handle it.
                                            draftState.value = InvestmentDraft(
                                                investment = investment,
                                                value = 0.0,
                                                changeValue = true,
                                                changeInvested = false,
                                            )
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
        // The snackbar host is drawn last in the Box, so it sits above the list at the bottom
        // centre.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
