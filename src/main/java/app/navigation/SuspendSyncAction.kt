/*
 * Suspends while the session manager refreshes the current session.
 */
package app.navigation

import app.session.SessionManager

suspend fun SuspendSyncAction(syncManager: SessionManager) {
	syncManager.refreshSession()
}
