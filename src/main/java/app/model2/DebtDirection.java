/*
 * Tells which way a debt runs, OWED_TO_US or WE_OWE, and carries a companion object and a
 * serializer built on first access through kotlin.Lazy.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.DebtDirection$Companion;
import serializers.SerializerFactory;

public enum DebtDirection {
    OWED_TO_US,
    WE_OWE;

    public static final DebtDirection$Companion Companion = new DebtDirection$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(6));
}
