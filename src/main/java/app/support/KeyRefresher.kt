package app.support

import app.session.SessionManager
import dagger.Lazy

/**
 * Run by the offline queue after a replayed family switch (/api/family/select): reloads the
 * signed-in profile, so that the newly active family takes effect.
 */
class KeyRefresher(private val sessionManager: Lazy<SessionManager>) {
    suspend operator fun invoke() {
        sessionManager.get().refreshSilently()
    }
}
