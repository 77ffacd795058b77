/*
 * Returns the LogLevel serializer, building it on the first call through the lazy delegate in
 * LogLevel.
 */
package app.logging;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LogLevelCompanion {
    public final KSerializer<LogLevel> serializer() {
        return (KSerializer) ((Lazy) LogLevel.$cachedSerializer$delegate).getValue();
    }
}
