/*
 * Four repeat intervals for tasks, from DAILY to YEARLY, with a companion instance and a
 * serializer built lazily through SerializerFactory.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.TaskRecurrence$Companion;
import serializers.SerializerFactory;

public enum TaskRecurrence {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY;

    public static final TaskRecurrence$Companion Companion = new TaskRecurrence$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(18));
}
