/*
 * Holds the loaded investments with the current filter, isAdult, refreshing and toast, and derives
 * the investments the filter keeps.
 */
package investments

import ru.drabetra.klubochek.data.models.Investment

data class InvestmentsData(
    val investments: List<Investment>,
    val filter: InvestmentFilter,
    val isAdult: Boolean,
    val refreshing: Boolean,
    val toast: String?,
) {
    /**
     * Keeps each investment in its original order: ACTIVE keeps those where isActive() is true,
     * ARCHIVED keeps the rest, ALL keeps every one. Returns a new list, which is empty when
     * investments is empty.
     */
    fun getFilteredInvestments(): ArrayList<Investment> {
        val list = ArrayList<Investment>()
        val iterator = investments.iterator()
        while (iterator.hasNext()) {
            val investment = iterator.next()
            val filter = this.filter
            val showInDashboard = when (filter) {
                InvestmentFilter.ACTIVE -> investment.isActive()
                InvestmentFilter.ARCHIVED -> !investment.isActive()
                InvestmentFilter.ALL -> true
            }
            if (showInDashboard) {
                list.add(investment)
            }
        }
        return list
    }
}
