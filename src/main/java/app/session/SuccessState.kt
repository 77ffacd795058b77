/*
 * Auth state for success, holding the MeResponse that was returned.
 */
package app.session

import ru.drabetra.klubochek.data.models.MeResponse

data class Success(val me: MeResponse) : AuthState()
