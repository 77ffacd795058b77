/*
 * Session state that holds the signed-in user's profile, as a MeResponse.
 */
package app.session

import ru.drabetra.klubochek.data.models.MeResponse

data class Authenticated(@JvmField val me: MeResponse) : SessionState()
