/*
 * Gives access to the shared $serializer INSTANCE that encodes and decodes LogEntry.
 */
package ru.drabetra.klubochek.core.logging;

import kotlinx.serialization.KSerializer;

public final class LogEntryCompanion {
    public final KSerializer serializer() {
        return LogEntry.$serializer.INSTANCE;
    }
}
