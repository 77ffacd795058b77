/*
 * Auth state that carries a SyncException as its error value.
 */
package app.session

import api.SyncException

data class Other(val error: SyncException) : AuthState()
