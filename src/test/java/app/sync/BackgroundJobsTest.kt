/*
 * Runs the app's background parts inside a started app. The app's generated component hands out
 * the same PendingMutationSync and AppDatabase the app uses. runWorker builds workers through the
 * app's own worker factory and calls doWork directly, so no WorkManager scheduling is involved.
 * Rows enter the offline queue either through enqueue or raw through queue(). Results are read
 * from the database, the server's store, the notification manager's shadow and the logger's
 * in-memory snapshot via logged(). Tests whose job needs a session sign in first; the others only
 * wait for the sign-in screen.
 */
package app.sync

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.SingletonComponentImpl
import app.logging.LogLevel
import app.support.LegacyDatabaseMigration
import app.sync2.PendingMutationEntity
import app.sync2.PendingMutationSync
import java.io.File
import java.net.URI
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.drabetra.klubochek.AppJobTest
import ru.drabetra.klubochek.BuildConfig
import ru.drabetra.klubochek.KlubochekApplication
import ru.drabetra.klubochek.core.network.SyncWorker
import ru.drabetra.klubochek.core.notifications.NotificationPollWorker
import ru.drabetra.klubochek.data.local.AppDatabase
import ru.drabetra.klubochek.stub.StubServer

/** The background jobs: notification polling, the offline queue and its worker, the demo, crashes, the permission, the legacy database. */
class BackgroundJobsTest : AppJobTest() {
    /**
     * These getters re-read from the activity on every access.
     */
    private val app get() = rule.activity.application as KlubochekApplication
    private val component get() = app.generatedComponent() as SingletonComponentImpl
    /**
     * The component's fields are cast to the types the tests need, and a ClassCastException means
     * the field holds another binding.
     */
    private val offline get() = component.mapFactory.get() as PendingMutationSync
    private val db get() = component.provider19.get() as AppDatabase

    /** Runs a worker as WorkManager would, created by the app's own worker factory. */
    private fun runWorker(type: Class<out ListenableWorker>): ListenableWorker.Result {
        // One thread backs both the background executor and the task executor of the parameters.
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        // A fresh id, empty input, no tags, run attempt and generation 0. The progress and
        // foreground updaters throw, so a worker that uses either fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // The factory injects the app's dependencies, and doWork then runs on the test thread
        // through runBlocking.
        val worker = factory.createWorker(app, type.name, params) as CoroutineWorker
        return runBlocking { worker.doWork() }
    }

    private fun queue(method: String, path: String, familyId: String?) = runBlocking {
        // Inserts a row directly, bypassing enqueue, with a null body, retry count 0 and the given
        // family id.
        db.requestBuilder().insert(PendingMutationEntity(0, UUID.randomUUID().toString(), method, path, null, Instant.now().toString(), 0, familyId, 0))
    }

    /**
     * Every entry logged so far under this event name.
     */
    private fun logged(event: String) = app.logger.snapshot().filter { it.event == event }

    @Test
    fun newNotificationsArePostedOnceInTheirChannelOpeningTheirLink() {
        seedUser()
        logIn()
        val anna = server.store().userByLogin("anna")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("klubochek_notifications_poll").get()
        // Sign-in schedules the unique poll work, and at least one run of it is not finished.
        assertTrue(work.any { !it.state.isFinished })
        val posted = app.getSharedPreferences("klubochek_posted", Context.MODE_PRIVATE)
        // The foreground poll stores a cursor per user id.
        waitUntil("the foreground poll's cursor") { posted.contains("cursor_${anna.id}") }
        // Five seconds ahead, so the notification is newer than anything the cursor has seen.
        val later = Instant.now().plusSeconds(5).toString()
        anna.notifications.add(0, com.google.gson.JsonParser.parseString(
            """{"id":"n1","title":"Вход с нового устройства","body":"Это были вы?","detail":"klubochek://settings","channel":"SECURITY_LOGIN","createdAt":"$later","readAt":null}""",
        ).asJsonObject)

        assertEquals(ListenableWorker.Result.success(), runWorker(NotificationPollWorker::class.java))
        // A second run must not post it again, leaving one notification in all.
        runWorker(NotificationPollWorker::class.java)

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        // The SECURITY_LOGIN channel is posted in its own security notification channel, and
        // tapping opens the detail link.
        assertEquals("klubochek_security", shown.single().channelId)
        assertEquals("klubochek://settings", shadowOf(shown.single().contentIntent).savedIntent.data.toString())
    }

    @Test
    fun changeMadeOfflineIsQueuedAndSentBySyncWorkerWhenTheBackendIsBack() {
        seedUser()
        logIn()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("klubochek_offline_sync").get()
        assertTrue(work.any { !it.state.isFinished })
        val store = server.store()
        // The store object is kept so the restarted server sees the same data.
        server.stop()
        // With the server down, the change goes to the queue: enqueue returns true and one row is
        // pending.
        assertTrue(runBlocking { offline.enqueue("POST", "/api/lists", """{"title":"Хлеб","emoji":"🛒"}""") })
        assertEquals(1, runBlocking { offline.countPending() })
        assertTrue(offline.hasPending.value)
        // The UI shows the pending count.
        waitForText("Изменения ожидают отправки: 1 изменение")

        // Restarts on the same port with the same store.
        server = StubServer.start(URI(BuildConfig.API_BASE_URL).port, store)
        runBlocking { db.requestBuilder().getAll().forEach { db.requestBuilder().update(it.copy(lastAttemptAt = 0)) } } // a minute later
        assertEquals(ListenableWorker.Result.success(), runWorker(SyncWorker::class.java))
        assertEquals(0, runBlocking { offline.countPending() })
        waitUntil("the pending row gone") { rule.onAllNodes(hasText("Изменения ожидают отправки", substring = true)).fetchSemanticsNodes().isEmpty() }
        // One row sent, logged with count "1".
        assertEquals("1", logged("offline_sync_sent").single().params["count"])
        assertTrue(call("GET", "/api/lists").contains("Хлеб"))
    }

    @Test
    fun refusedChangesAreDroppedAndAnotherFamilysAreSkipped() {
        seedUser()
        logIn()
        // A delete of a missing note with no family id is sent and refused.
        queue("DELETE", "/api/notes/missing", null)
        // A row for another family is left in the queue.
        queue("POST", "/api/lists", "other-family")
        assertEquals(ListenableWorker.Result.success(), runWorker(SyncWorker::class.java))
        // The not-found refusal drops the row and logs its exception's name.
        assertEquals("NotFoundException", logged("offline_sync_rejected").single().params["code"])
        assertEquals("/api/lists", logged("offline_sync_family_skipped").single().params["path"])
        // Only the skipped row remains.
        assertEquals(listOf("/api/lists"), runBlocking { db.requestBuilder().getAll() }.map { it.path })
    }

    @Test
    fun changesWaitUntouchedForTheSessionAndTheWorkerSkipsWithoutOne() {
        seedUser()
        logIn()
        queue("POST", "/api/lists", null)
        // The session is gone on the server, so the sync's call is refused.
        server.store().sessions.clear()
        runWorker(SyncWorker::class.java)
        assertEquals(1, logged("offline_sync_wait_session").size)
        // Waiting for a session does not count as a retry: the row stays at retry count 0.
        assertEquals(0, runBlocking { db.requestBuilder().getAll() }.single().retryCount)
        // The app falls back to the sign-in screen.
        waitForText("Войти")
        assertEquals(ListenableWorker.Result.success(), runWorker(SyncWorker::class.java))
        // With no local session, the worker skips and still reports success.
        assertEquals(1, logged("offline_sync_skipped_no_session").size)
    }

    @Test
    fun demoSessionIsKeptAliveInTheForegroundAndEnded() {
        val demo = server.store().createDemoAccount()
        logIn(demo.get("login").asString, demo.get("password").asString)
        val account = server.store().userByLogin(demo.get("login").asString)
        val session = server.store().sessions.values.single { it.userId == account.id }
        // Brings the session within a minute of expiry.
        session.expiresAt = Instant.now().plusSeconds(60)
        val deadline = System.currentTimeMillis() + 15_000
        // Polls every 200 ms for up to 15 s until the app's keep-alive pushes expiry past five
        // minutes.
        while (session.expiresAt < Instant.now().plusSeconds(300) && System.currentTimeMillis() < deadline) Thread.sleep(200)
        assertTrue("keep-alive", session.expiresAt > Instant.now().plusSeconds(300))

        openTab("Настройки")
        waitForText("Профиль")
        rule.onAllNodes(hasText("Профиль") and hasClickAction()).onFirst().performScrollTo().performClick()
        waitForText("Демо-режим (песочница)")
        // Logging out of the demo account removes the account from the store.
        rule.onAllNodes(hasText("Выйти из аккаунта") and hasClickAction()).onFirst().performScrollTo().performClick()
        waitForText("Войти")
        assertEquals(null, server.store().userByLogin(demo.get("login").asString))
    }

    @Test
    fun uncaughtExceptionIsLoggedAndFlushedToTheLogFile() {
        waitForText("Войти")
        // Calls the installed default handler directly, with no real crash.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val crash = logged("app_crash").single()
        assertEquals(LogLevel.ERROR, crash.level)
        // The message starts with the exception's toString.
        assertTrue(crash.message!!.startsWith("java.lang.IllegalStateException: boom"))
        val file = File(app.cacheDir, "logs/app.log")
        // Flushing is asynchronous, so this waits for the log file under the cache dir.
        waitUntil("the flush") { file.exists() && file.readText().contains("app_crash") }
    }

    @Test
    fun notificationPermissionIsRequestedWhenMissing() {
        waitForText("Войти")
        // Robolectric records the last permission request the activity made.
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
    }

    @Test
    fun legacyDatabaseQueueIsMigratedOnceAndItsFilesRemoved() {
        waitForText("Войти")
        // A database with the app's schema under the legacy name, holding one queued PATCH.
        val legacy = Room.databaseBuilder(app, AppDatabase::class.java, "klubochek-offline.db-legacy").build()
        runBlocking { legacy.requestBuilder().insert(PendingMutationEntity(0, "t1", "PATCH", "/api/me", "{}", Instant.now().toString(), 2, "f1", 0)) }
        // Closed so the migration can open it and then delete its files.
        legacy.close()

        LegacyDatabaseMigration.migrateLegacyDatabase(app, db)
        val moved = runBlocking { db.requestBuilder().getAll() }.single()
        // Method, path, body, retry count and family id carry over unchanged.
        assertEquals("PATCH /api/me {} 2 f1", "${moved.method} ${moved.path} ${moved.body} ${moved.retryCount} ${moved.familyId}")
        // The legacy database file is gone after migrating.
        assertFalse(app.getDatabasePath("klubochek-offline.db-legacy").exists())
    }
}
