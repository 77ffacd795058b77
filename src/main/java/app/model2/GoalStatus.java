/*
 * Three states a goal can be in, ACTIVE, DONE or ARCHIVED; the enum also holds a companion
 * instance and a lazily created serializer.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.GoalStatus$Companion;
import serializers.SerializerFactory;

public enum GoalStatus {
    ACTIVE,
    DONE,
    ARCHIVED;

    public static final GoalStatus$Companion Companion = new GoalStatus$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(8));
}
