package app.model2;

import ru.drabetra.klubochek.data.models.SubscriptionPlan$Companion;
import serializers.SerializerFactory;

/**
 * Two billing periods. These are distinct from the same-named TaskRecurrence constants.
 */
public enum SubscriptionPlan {
    MONTHLY,
    YEARLY;

    public static final SubscriptionPlan$Companion Companion = new SubscriptionPlan$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = H0.a_2.c(H0.i_2.PUBLICATION, new SerializerFactory(15));
}
