/*
 * Log severities declared DEBUG to ERROR, so their ordinals run 0 to 3, plus a lazily built
 * serializer.
 */
package app.logging;

import kotlin.LazyThreadSafetyMode;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR;

    public static final LogLevelCompanion Companion = new LogLevelCompanion();
    /**
     * PUBLICATION mode lets racing threads each build a serializer, but all of them see the first
     * value stored.
     */
    public static final Object $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new serializers.SerializerFactory(0));

}
