/*
 * Three task priorities declared LOW, NORMAL, HIGH, so ordinal() and compareTo() rank them in that
 * order; reordering the constants changes that ranking.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.TaskPriority$Companion;
import serializers.SerializerFactory;

public enum TaskPriority {
    LOW,
    NORMAL,
    HIGH;

    public static final TaskPriority$Companion Companion = new TaskPriority$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(17));
}
