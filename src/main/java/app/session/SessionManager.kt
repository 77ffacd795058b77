/*
 * Keeps the app's authentication state in StateFlows and moves it in response to login responses,
 * profile refreshes, logout and session events collected from the moment the manager is built.
 * handleLogin compares the stored last user id with the incoming user and runs teardown first when
 * they differ, then records the new id and hands the response to applySession, which publishes
 * Authenticated and caches the profile in the vault. refreshSession can fall back to that cached
 * profile when the network fails but a session cookie is still unexpired. Teardown wipes logs,
 * pending mutations, search history, exported files, the vault and posted-notification ids.
 */
package app.session

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.session.AuthApi
import app.logging.AppLogger
import app.remote.ApiRepository
import app.search.SearchHistoryStore
import app.sync2.PendingMutationSync
import api.NetworkException
import api.PersistentCookieJar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.models.MeResponse
import java.io.File

// Coordinates login, logout and session refresh, and wipes per-user data on teardown.
class SessionManager(
    private val context: Context,
    private val auth: AuthApi,
    val logger: AppLogger,
    sessionEvents: AuthEventChannelHolder,
    val cookieJar: PersistentCookieJar,
    private val notificationRepo: ApiRepository,
    val offlineSync: PendingMutationSync,
    private val searchHistory: SearchHistoryStore,
    private val ownerStore: LastUserStore,
    private val vault: SessionVault
) {
    // App-level authentication state.
    private val _authState = MutableStateFlow<AuthState>(Loading)
    val authState: StateFlow<AuthState> = _authState.asStateFlow()
    val state: StateFlow<AuthState> get() = authState

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /** The writable states, for the session event handler. */
    internal val mutableAuthState get() = _authState
    internal val mutableLoading get() = _loading
    /** The same flag as [loading] (set by a 402), as app.support.SessionStateAction clears it from the subscription banner. */
    @JvmField val flagState = _loading

    /**
     * SupervisorJob keeps one failing child, such as a vault write, from cancelling the scope and
     * with it the event collection.
     */
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        // Each event gets a new SessionEventHandler bound to this manager, which can write state
        // through mutableAuthState and mutableLoading.
        sessionEvents.eventsFlow.onEach { event ->
            SessionEventHandler(this).handle(event)
        }.launchIn(managerScope)
    }

    suspend fun handleLogin(response: MeResponse) {
        val user = response.user
        if (user == null) {
            logger.log("session_login_without_user", emptyMap())
            clearSession()
            return
        }

        val userId = user.id
        val lastUserId = ownerStore.readLastUserId()
        // Stored "u1" with incoming "u2" tears down; an empty stored id (first login, or after
        // logout removed the key) or the same id keeps existing data.
        if (lastUserId.isNotEmpty() && lastUserId != userId) {
            logger.log(
                "session_user_switch_teardown",
                mapOf(
                    "prevUserId" to lastUserId,
                    "newUserId" to userId
                )
            )
            teardown()
        }

        // Recorded before applySession so the next login is compared against this user.
        ownerStore.dataStore.edit { it[ownerStore.lastUserKey] = userId }
        applySession(response)
        // Launched in the background, so handleLogin returns without waiting for the silent
        // refresh.
        if (offlineSync.hasPending.value) {
            managerScope.launch { refreshSilently() }
        }
    }

    suspend fun logout() {
        logger.info("logout", emptyMap())
        auth.logout()
        teardown()
        cookieJar.clear()
        // With the key removed, the next login by anyone skips teardown, since logout already
        // wiped the data.
        ownerStore.dataStore.edit { it.remove(ownerStore.lastUserKey) }
        _loading.value = false
        _authState.value = SessionActive
    }

    // Each step is attempted independently; a failure is logged and the rest still runs.
    private suspend fun teardown() {
        // Every CancellationException is rethrown so the broad Throwable catches do not swallow
        // cancellation of the caller.
        withContext(Dispatchers.IO) {
            try {
                logger.flush()
            } catch (c: CancellationException) {
                throw c
            } catch (e: Throwable) {
                logger.log(
                    "teardown_log_clear_failed",
                    mapOf("error" to (e.message ?: e.javaClass.name))
                )
            }
            try {
                offlineSync.clearAll()
            } catch (c: CancellationException) {
                throw c
            } catch (e: Throwable) {
                logger.log(
                    "teardown_room_clear_failed",
                    mapOf("error" to (e.message ?: e.javaClass.name))
                )
            }
            try {
                searchHistory.dataStore.edit { it.clear() }
            } catch (c: CancellationException) {
                throw c
            } catch (e: Throwable) {
                logger.log(
                    "teardown_search_history_clear_failed",
                    mapOf("error" to (e.message ?: e.javaClass.name))
                )
            }
            try {
                File(context.cacheDir, "exports").deleteRecursively()
            } catch (c: CancellationException) {
                throw c
            } catch (e: Throwable) {
                logger.log(
                    "teardown_exports_clear_failed",
                    mapOf("error" to (e.message ?: e.javaClass.name))
                )
            }
            try {
                vault.clear()
            } catch (c: CancellationException) {
                throw c
            } catch (e: Throwable) {
                logger.log(
                    "teardown_vault_clear_failed",
                    mapOf("error" to (e.message ?: e.javaClass.name))
                )
            }
            // Posted ids are cleared both in memory and in their preferences file; a failure on
            // the preferences edit is dropped without logging.
            notificationRepo.postedIds.clear()
            runCatching {
                notificationRepo.context.getSharedPreferences("klubochek_posted", Context.MODE_PRIVATE)
                    .edit().clear().apply()
            }
        }
    }

    suspend fun refreshSession() {
        _authState.value = Loading
        // runCatching also captures CancellationException, which is why it is rethrown explicitly
        // below.
        val result = runCatching { auth.getMe() }
        result.onSuccess { applySession(it) }
        // On success there is no exception, so the method returns here.
        val e = result.exceptionOrNull() ?: return
        if (e is CancellationException) throw e
        if (e is NetworkException) {
            // A still-valid session cookie plus a cached profile lets the app continue offline.
            val hasSessionCookie = synchronized(cookieJar) {
                // The cookie scan holds the jar's lock; a cookie whose expiresAt equals the
                // current millisecond still counts as valid.
                cookieJar.cookieStore.values.any { cookies ->
                    cookies.any {
                        it.name == "klubochek_session" && it.expiresAt >= System.currentTimeMillis()
                    }
                }
            }
            // Both are required: a valid cookie with no cached profile still falls through to the
            // failure path.
            if (hasSessionCookie && vault.vaultData.cachedMe != null) {
                logger.log("session_offline_restored", mapOf("error" to (e.message ?: "")))
                applySession(vault.vaultData.cachedMe!!)
                return
            }
        }
        logger.log("session_refresh_failed", mapOf("error" to (e.message ?: "")))
        // Any other error, or a network error without the offline fallback, ends in SessionActive.
        _authState.value = SessionActive
    }

    /**
     * Returns true only when getMe yields a user; a null user clears the session and returns
     * false, while other errors are logged and return false without changing state.
     */
    suspend fun refreshSilently(): Boolean {
        return try {
            val response = auth.getMe()
            if (response.user == null) {
                logger.log("session_me_user_null_silent", emptyMap())
                clearSession()
                false
            } else {
                applySession(response)
                true
            }
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            logger.log(
                "session_refresh_silent_failed",
                mapOf("error" to (e.message ?: e.javaClass.name))
            )
            false
        }
    }

    fun applySession(me: MeResponse) {
        if (me.user == null) {
            logger.log("session_me_user_null", emptyMap())
            clearSession()
            return
        }
        _authState.value = Authenticated(me)
        _loading.value = false
        logger.log(
            "session_authenticated",
            mapOf("userId" to me.user.id, "families" to me.families.size.toString())
        )
        // The cache write is launched, so applySession returns before the profile is persisted.
        managerScope.launch { vault.updateVault { it.copy(cachedMe = me) } }
    }

    /**
     * Resets cookies and flags only; per-user data is left in place, unlike teardown.
     */
    fun clearSession() {
        cookieJar.clear()
        _loading.value = false
        _authState.value = SessionActive
    }

    /** A deep link that came in while no one was signed in; the login screen takes it before sign-in. */
    @Volatile
    var pendingTargetDeepLink: String? = null

    /**
     * Read-and-clear: a second call returns null until a new link is stored.
     */
    fun getPendingTargetSessionDeepLink(): String? = pendingTargetDeepLink.also { pendingTargetDeepLink = null }
}
