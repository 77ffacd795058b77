package app.listdetail

import app.model2.Scope

// ─── Create / Edit dialog ─────────────────────────────────────────────────────

/** Form state passed to the edit dialog. */
data class ListForm(
    val title: String,
    val emoji: String,
    val scope: Scope,
    @JvmField
    val hiddenFrom: List<String>,
)
