package app.logging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that stores $enabled under ACTIONS_LOGGING_ENABLED in the preferences passed as
 * receiver.
 */
public final class LoggingPreferenceWriter extends SuspendLambda implements Function2 {
    public Object receiver;
    public final boolean $enabled;

    public LoggingPreferenceWriter(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoggingPreferenceWriter loggingPreferenceWriter = new LoggingPreferenceWriter(this.$enabled, continuation);
        loggingPreferenceWriter.receiver = value;
        return loggingPreferenceWriter;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Runs the edit at once without suspending, so the result is always Unit.
        LoggingPreferenceWriter writer = (LoggingPreferenceWriter) create((L.b_2) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The key is the same one LoggingPreferences declares, so reads and writes share it.
        L.e_2 key = LoggingPreferences.ACTIONS_LOGGING_ENABLED;
        H0.a_2.e(obj);
        ((L.b_2) this.receiver).e(key, this.$enabled);
        return Unit.INSTANCE;
    }
}
