/*
 * Gives eight event categories, from FAMILY through OTHER, plus a companion instance and a
 * serializer that SerializerFactory builds only when first requested.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.EventCategory$Companion;
import serializers.SerializerFactory;

public enum EventCategory {
    FAMILY,
    BIRTHDAY,
    SCHOOL,
    WORK,
    HEALTH,
    PAYMENT,
    PERSONAL,
    OTHER;

    public static final EventCategory$Companion Companion = new EventCategory$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(7));
}
