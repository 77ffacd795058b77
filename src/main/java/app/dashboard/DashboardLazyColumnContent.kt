/*
 * Fills the dashboard's lazy list in a fixed order: a greeting, an optional invite card, then one
 * row per section key. Each row gets a stable key so the list can track it across updates. Every
 * section row is passed its own key along with the same shared data and callbacks.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import ru.drabetra.klubochek.data.models.Dashboard
import ru.drabetra.klubochek.data.models.DashboardBudget
import ru.drabetra.klubochek.data.models.MeResponse

class DashboardLazyColumnContent(
    private val isReadOnly: Boolean,
    private val dashboard: Dashboard,
    private val meResponse: MeResponse,
    private val sectionKeys: ArrayList<String>,
    private val onInviteClick: () -> Unit,
    private val onDismissInvite: () -> Unit,
    private val attentionItems: List<*>,
    private val events: List<*>,
    private val changes: ArrayList<*>,
    private val budget: DashboardBudget?,
    private val taskList: List<*>,
    private val taskFilter: String,
    private val onTaskClick: (Any?) -> Unit,
    private val onTaskToggle: (Any?) -> Unit,
    private val listItems: ArrayList<*>,
    private val budgetHistory: List<*>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The literal keys "greeting" and "invite-card" share one key space with the section keys.
        scope.item(key = "greeting") { GreetingHeader(meResponse) }
        // Invite card shows only to admins (not read-only), for dashboards with at most two
        // members, unless the user hid it.
        if (!isReadOnly && dashboard.members.size <= 2 && !meResponse.requireUser().inviteCardHidden) {
            scope.item(key = "invite-card") { InviteCard(onInviteClick = onInviteClick, onDismiss = onDismissInvite) }
        }
        // Rows follow the order of sectionKeys. A repeated key, or one equal to "greeting" or
        // "invite-card", gives two items the same key, which LazyColumn rejects.
        for (s in sectionKeys) {
            scope.item(key = s) { DashboardSectionItem(s, attentionItems, events, changes, budget, taskList, taskFilter, onTaskClick, onTaskToggle, listItems, dashboard, budgetHistory) }
        }
    }
}
