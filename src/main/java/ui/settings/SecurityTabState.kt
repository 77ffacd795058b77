/*
 * Security tab state; DigestUpdateHandler kind 4 writes emailPassword locally.
 */
package ui.settings

import ru.drabetra.klubochek.data.repo.SecurityState

data class SecurityTabState(
    val loading: Boolean,
    val security: SecurityState,
    val saving: Boolean,
    val emailPassword: String,
)
