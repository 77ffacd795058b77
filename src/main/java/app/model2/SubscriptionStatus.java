package app.model2;

import ru.drabetra.klubochek.data.models.SubscriptionStatus$Companion;
import serializers.SerializerFactory;

/**
 * Six subscription states. The static fields initialise after all constants, in declaration order.
 */
public enum SubscriptionStatus {
    TRIAL,
    ACTIVE,
    GRACE,
    CANCELLED,
    PAST_DUE,
    EXPIRED;

    public static final SubscriptionStatus$Companion Companion = new SubscriptionStatus$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = H0.a_2.c(H0.i_2.PUBLICATION, new SerializerFactory(16));
}
