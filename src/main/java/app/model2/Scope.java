package app.model2;

import ru.drabetra.klubochek.data.models.Scope$Companion;
import serializers.SerializerFactory;

/**
 * Two visibility scopes. FAMILY here is a separate type from EventCategory.FAMILY.
 */
public enum Scope {
    FAMILY,
    PERSONAL;

    public static final Scope$Companion Companion = new Scope$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = H0.a_2.c(H0.i_2.PUBLICATION, new SerializerFactory(14));
}
