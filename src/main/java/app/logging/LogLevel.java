package app.logging;

import kotlin.LazyThreadSafetyMode;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR;

    public static final LogLevelCompanion Companion = new LogLevelCompanion();
    /**
     * Built on the first serializer() call, under PUBLICATION thread-safety mode.
     */
    public static final Object $cachedSerializer$delegate = H0.a_2.c(LazyThreadSafetyMode.PUBLICATION, new EnumRegistry(0));

}
