package app.model2;

import ru.drabetra.klubochek.data.models.TaskStatus$Companion;
import serializers.SerializerFactory;

/**
 * Three task states. DONE here is a separate type from GoalStatus.DONE.
 */
public enum TaskStatus {
    TODO,
    IN_PROGRESS,
    DONE;

    public static final TaskStatus$Companion Companion = new TaskStatus$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(19));
}
