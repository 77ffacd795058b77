package app.ui.budget

import ru.drabetra.klubochek.data.models.BudgetLimit

/** State of editing an existing [limit] with its [form] and [error], if any. */
data class Edit(val limit: BudgetLimit, val form: LimitForm, val error: String?) :
    LimitTarget()
