/*
 * Coroutine body that, when the notification permission is not yet granted, launches a permission
 * request through the holder's result launcher. invoke creates a fresh copy bound to the given
 * continuation and runs its body at once, returning Unit. The launch marks the launcher key as
 * pending in the registry before dispatching and removes it again if dispatch throws.
 */
package app.di;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import activity.ResultRegistry;
import app.coroutines.impl.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.resume.CoroutineScope;
import app.ui.navigation.SyncWorker2;
import continuation.Continuation;
import contracts.ActivityResultContract;
import results.ResultLauncher;
import runtime.ResultKt;
import runtime.Unit;

public final class PostNotificationsLaunch extends ArityContinuationLambda implements TwoArgFunction {
    public final boolean $granted;
    public final SyncWorker2 $this_RequestPostNotificationsOnAndroid13;

    public PostNotificationsLaunch(boolean z, SyncWorker2 syncWorker2, Continuation continuation) {
        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation);
        this.$granted = z;
        this.$this_RequestPostNotificationsOnAndroid13 = syncWorker2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostNotificationsLaunch(this.$granted, this.$this_RequestPostNotificationsOnAndroid13, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // A new instance is built per call, carrying the same granted flag and holder but bound to
        // this continuation.
        PostNotificationsLaunch postNotificationsLaunch = (PostNotificationsLaunch) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always returns Unit.
        postNotificationsLaunch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        ResultKt.throwIfFailure(result);
        // The permission is asked for only while it is not granted; when it is, the body does nothing
        // and returns Unit.
        if (!this.$granted) {
            ResultLauncher launcher = this.$this_RequestPostNotificationsOnAndroid13.launcherHolder.launcher;
            if (launcher != null) {
                ResultRegistry resultRegistry = launcher.registry;
                ActivityResultContract activityResultContract = launcher.contract;
                String key = launcher.key;
                LinkedHashMap keyToCode = resultRegistry.keyToCode;
                Object item = keyToCode.get(key);
                // A launcher whose key has no request code in the registry was never registered,
                // so launching it fails with IllegalStateException.
                if (item == null) {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract + " and input android.permission.POST_NOTIFICATIONS. You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
                int requestCode = ((Number) item).intValue();
                ArrayList pendingKeys = resultRegistry.pendingKeys;
                // The key is recorded as pending before dispatch; if dispatch throws, the key is
                // removed again and the exception rethrown, so the pending list does not keep a
                // stale entry.
                pendingKeys.add(key);
                try {
                    resultRegistry.dispatchResult(requestCode, activityResultContract);
                } catch (Exception e) {
                    pendingKeys.remove(key);
                    throw e;
                }
            } else {
                // A missing launcher means the holder was never set up; this path always throws
                // IllegalStateException.
                unit = null;
                if (unit == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
