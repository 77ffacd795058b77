/*
 * Builds WorkManager workers from a map of injected providers keyed by worker class name.
 * createWorker looks up the provider and reads the ProviderId it supplies. It then uses providerId
 * to pick the worker type and pulls each dependency from the shared component reached through
 * componentImpl. An unknown class name yields null, which lets WorkManager fall back to its
 * default construction.
 */
package R;

import androidx.work.WorkerFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.di.ProviderId;
import app.logging.AppLogger;
import app.remote.ApiRepository;
import app.session.SessionManager;
import app.sync.NotificationPoster;
import app.sync2.PendingMutationSync;

import java.util.Map;

import androidx.work.ListenableWorker;

import ru.drabetra.klubochek.core.network.SyncWorker;
import ru.drabetra.klubochek.core.notifications.NotificationPollWorker;

public final class AppWorkerFactory extends WorkerFactory {
    public final Map workerFactories;

    public AppWorkerFactory(Map workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // This is a raw Map lookup by the worker's fully qualified class name, so a stored value
        // that is not a javax.inject.Provider fails here with ClassCastException.
        javax.inject.Provider provider = (javax.inject.Provider) this.workerFactories.get(workerClassName);
        if (provider == null) {
            return null;
        }
        ProviderId workerProvider = (ProviderId) provider.get();
        // Id 0 selects NotificationPollWorker, and every other id falls through to SyncWorker.
        if (workerProvider.providerId == 0) {
            return new NotificationPollWorker(appContext, workerParameters, (ApiRepository) workerProvider.componentImpl.component.provider17.get(), (NotificationPoster) workerProvider.componentImpl.component.provider15.get(), (AppLogger) workerProvider.componentImpl.component.provider6.get());
        }
        return new SyncWorker(appContext, workerParameters, (PendingMutationSync) workerProvider.componentImpl.component.mapFactory.get(), (SessionManager) workerProvider.componentImpl.component.provider23.get(), (AppLogger) workerProvider.componentImpl.component.provider6.get());
    }
}
