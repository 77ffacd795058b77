/*
 * Splits transactions into INCOME and EXPENSE and attaches a companion instance plus a serializer
 * that is created only on first access.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.TransactionType$Companion;
import serializers.SerializerFactory;

public enum TransactionType {
    INCOME,
    EXPENSE;

    public static final TransactionType$Companion Companion = new TransactionType$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(20));
}
