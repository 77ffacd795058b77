package app.model2;

import ru.drabetra.klubochek.data.models.TaskPriority$Companion;
import serializers.SerializerFactory;

/**
 * Three priorities. Companion and cachedSerializer initialise after the constants exist.
 */
public enum TaskPriority {
    LOW,
    NORMAL,
    HIGH;

    public static final TaskPriority$Companion Companion = new TaskPriority$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = H0.a_2.c(H0.i_2.PUBLICATION, new SerializerFactory(17));
}
