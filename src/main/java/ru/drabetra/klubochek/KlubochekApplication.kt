/*
 * Prepares the process when it starts. On the first onCreate it takes the logger, the foreground
 * poller, the inputs of the worker factory and the pin gate from the singleton component, and
 * registers two process-lifecycle observers. After that it installs the crash handler, starts log
 * collection, creates three notification channels and enqueues the periodic offline sync. The
 * worker factory built in onCreate is what workManagerConfiguration hands to WorkManager, so
 * WorkManager must not ask for its configuration before onCreate has run.
 */
package ru.drabetra.klubochek

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.di.CrashReporter
import app.di.LifecycleObserver
import app.di.LoggerCollector
import app.di.SingletonComponentImpl
import app.logging.AppLogger
import app.session.PinGate
import app.sync.ForegroundPoller
import app.sync.SyncBootstrapper
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import R.AppWorkerFactory
import ru.drabetra.klubochek.core.network.SyncWorker
import ru.drabetra.klubochek.core.notifications.NotificationPollWorker

/**
 * The application, with what Hilt would generate for it merged in: it builds the singleton
 * component, takes from it what the app keeps at hand, and starts the app-wide parts that nothing
 * else starts (the process lifecycle observers, the crash reporter, the log collector, the
 * notification channels and the background sync). It is WorkManager's configuration provider.
 */
class KlubochekApplication : Application(), GeneratedComponentManagerHolder, Configuration.Provider {
    /**
     * Guards the injection block so that it runs once per instance; a repeated onCreate keeps the
     * fields as they were first set.
     */
    @JvmField
    var injected = false

    /**
     * The lambda builds the component around this application's context; the manager calls it on
     * the first request and returns that same component afterwards.
     */
    private val componentManager = ApplicationComponentManager { SingletonComponentImpl(ApplicationContextModule(this)) }

    /**
     * The three lateinit fields are set only inside the injection block, so reading any of them
     * before onCreate throws.
     */
    lateinit var logger: AppLogger
    lateinit var foregroundPoller: ForegroundPoller
    private lateinit var workerFactory: AppWorkerFactory
    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its other children;
     * Dispatchers.Default keeps this work off the main thread.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            // generatedComponent returns Any, so the cast is needed to reach the numbered
            // providers.
            val component = generatedComponent() as SingletonComponentImpl
            logger = component.provider6.get() as AppLogger
            foregroundPoller = component.provider24.get() as ForegroundPoller
            // Maps each worker's class name to the component's provider for that worker.
            workerFactory = AppWorkerFactory(
                mapOf(
                    NotificationPollWorker::class.java.name to component.cachedProvider1,
                    SyncWorker::class.java.name to component.cachedProvider2,
                ),
            )
            component.provider25.get() as SyncBootstrapper
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle.addObserver(LifecycleObserver(this, 0))
            lifecycle.addObserver(LifecycleObserver(component.provider26.get() as PinGate, 1))
        }
        // Injection comes before super.onCreate, so the fields are already set when the rest of
        // start-up reads them.
        super.onCreate()
        // Reads logger, so it relies on the injection block above. The handler is given the
        // previously installed default handler together with the logger.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(logger, Thread.getDefaultUncaughtExceptionHandler()))
        // Log collection runs in appScope, off the main thread, for the life of the process.
        appScope.launch { LoggerCollector(this@KlubochekApplication).run() }
        // getSystemService can return null, hence the safe calls on each channel below.
        val notifications = getSystemService(NotificationManager::class.java)
        for ((id, name) in listOf(
            "klubochek_default" to "Уведомления",
            "klubochek_security" to "Безопасность",
            "klubochek_subscription" to "Подписка и бюджет",
        )) {
            // Runs on every start. For a channel id that already exists, Android keeps the
            // importance the channel has and may only update its name.
            notifications?.createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The offline queue is sent by SyncWorker whenever the network is there (it skips without a session).
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "klubochek_offline_sync", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build(),
        )
    }

    /**
     * Builds a new Configuration on each read, around the worker factory set in onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
