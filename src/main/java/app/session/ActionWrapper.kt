/*
 * Captures one string and, when called with the previous value, returns an updated copy chosen by
 * kind. Kind 0 records the string as the vault's last login. Kinds 1–3 drop the budget limits,
 * transactions or debts that match it. Kind 4 filters an event-category list, and every other kind
 * drops rewards. The caller must pass a prev of the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.session

import app.ui.budget.BudgetData
import ru.drabetra.klubochek.core.auth.SessionVault.VaultData
import ru.drabetra.klubochek.data.models.EventCategoryDto
import rewards.RewardsData

/** String-captured actions; [kind] picks the specialisation. */
class ActionWrapper(
    private val value: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(prev: Any?): Any? {
        val v = value
        return when (kind) {
            0 -> { // Vault: remember last login
                val p = prev as VaultData
                p.copy(lastLogin = v)
            }
            1 -> { // Budget limit removed
                val p = prev as BudgetData
                // Every limit whose category equals the string is dropped, so duplicates all go;
                // with no match the copy equals the input.
                p.copy(limits = p.limits.filterNot { it.category == v })
            }
            2 -> { // Budget transaction removed
                val p = prev as BudgetData
                p.copy(transactions = p.transactions.filterNot { it.id == v })
            }
            3 -> { // Budget debt removed
                val p = prev as BudgetData
                p.copy(debts = p.debts.filterNot { it.debtId == v })
            }
            4 -> { // Event category removed — prev is the list
                @Suppress("UNCHECKED_CAST")
                (prev as List<EventCategoryDto>).filter { it.id != v }
            }
            else -> { // Rewards removed
                val d = prev as RewardsData
                d.copy(
                    state = d.state.copy(
                        rewards = d.state.rewards.filter { it.id != v },
                    ),
                )
            }
        }
    }
}
