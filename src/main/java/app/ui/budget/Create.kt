package app.ui.budget

/** Create state: the [form] being filled in and its [error], if any. */
data class Create(val form: LimitForm, val error: String?) : LimitTarget()
