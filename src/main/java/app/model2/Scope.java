/*
 * Distinguishes FAMILY from PERSONAL scope and carries a companion instance plus a serializer that
 * is built only when first requested.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.Scope$Companion;
import serializers.SerializerFactory;

public enum Scope {
    FAMILY,
    PERSONAL;

    public static final Scope$Companion Companion = new Scope$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(14));
}
