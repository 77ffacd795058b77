package app.dashboard

import androidx.compose.runtime.Composable
import ru.drabetra.klubochek.data.models.Dashboard
import ru.drabetra.klubochek.data.models.DashboardBudget

/**
 * Отображает карточку дашборда по ключу секции `sectionKey`.
 *
 * Секции "budget" и "metrics-budget" показывают одну и ту же карточку бюджета,
 * если бюджет есть; неизвестные ключи молча пропускаются.
 */
@Composable
fun DashboardSectionItem(
    sectionKey: String,
    attentionItems: List<Any?>,
    events: List<Any?>,
    changes: List<Any?>,
    budget: DashboardBudget?,
    taskList: List<Any?>,
    taskFilter: String,
    onTaskClick: (Any?) -> Unit,
    onTaskToggle: (Any?) -> Unit,
    listItems: List<Any?>,
    dashboard: Dashboard,
    budgetHistory: List<Any?>
) {
    // The when is a statement, so an unknown key draws nothing. "budget" and "metrics-budget" draw
    // the same card, and nothing at all when budget is null. attentionItems goes to both the
    // attention and the tasks cards.
    when (sectionKey) {
        "attention" -> attentionCard(attentionItems, events, changes)
        "tasks" -> todayTasksCard(attentionItems, taskList, taskFilter, onTaskClick, onTaskToggle)
        "goals" -> goalsCard(dashboard.goals)
        "budget", "metrics-budget" -> budget?.let { budgetMetricsCard(it, budgetHistory) }
        "menu" -> menuCard(dashboard.menu)
        "lists" -> listsCard(listItems)
        "calendar" -> todayEventsCard(events)
        "members" -> membersCard(dashboard.members)
    }
}
