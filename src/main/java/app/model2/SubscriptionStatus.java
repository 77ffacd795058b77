/*
 * Six subscription states from TRIAL to EXPIRED, with a companion object and a lazily created
 * serializer.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.SubscriptionStatus$Companion;
import serializers.SerializerFactory;

public enum SubscriptionStatus {
    TRIAL,
    ACTIVE,
    GRACE,
    CANCELLED,
    PAST_DUE,
    EXPIRED;

    /**
     * Created once during class initialization, before any constant is first used.
     */
    public static final SubscriptionStatus$Companion Companion = new SubscriptionStatus$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(16));
}
