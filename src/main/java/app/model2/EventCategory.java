package app.model2;

import ru.drabetra.klubochek.data.models.EventCategory$Companion;
import serializers.SerializerFactory;

/**
 * Eight categories, with OTHER as the catch-all. The static fields initialise after every constant
 * exists.
 */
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
    public static final Object cachedSerializer = H0.a_2.c(H0.i_2.PUBLICATION, new SerializerFactory(7));
}
