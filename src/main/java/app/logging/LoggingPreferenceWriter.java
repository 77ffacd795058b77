/*
 * Suspend lambda that writes the captured enabled flag into MutablePreferences under
 * ACTIONS_LOGGING_ENABLED. create binds a fresh copy to the preferences receiver, and invoke runs
 * it straight through with Unit. invokeSuspend then performs the write without ever suspending.
 */
package app.logging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoggingPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final boolean $enabled;

    public LoggingPreferenceWriter(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets its own instance, so the receiver of one edit is never shared with
        // another.
        LoggingPreferenceWriter loggingPreferenceWriter = new LoggingPreferenceWriter(this.$enabled, continuation);
        loggingPreferenceWriter.receiver = value;
        return loggingPreferenceWriter;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        LoggingPreferenceWriter writer = (LoggingPreferenceWriter) create((androidx.datastore.preferences.core.MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.datastore.preferences.core.Preferences.Key<Boolean> key = LoggingPreferences.ACTIONS_LOGGING_ENABLED;
        // A failure result passed in is rethrown before any preference is changed.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.receiver).set(key, this.$enabled);
        return Unit.INSTANCE;
    }
}
