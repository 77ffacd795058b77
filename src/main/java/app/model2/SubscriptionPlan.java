/*
 * Two billing periods, MONTHLY and YEARLY, with a companion instance and a serializer the Kotlin
 * lazy holder creates on first access.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.SubscriptionPlan$Companion;
import serializers.SerializerFactory;

public enum SubscriptionPlan {
    MONTHLY,
    YEARLY;

    public static final SubscriptionPlan$Companion Companion = new SubscriptionPlan$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(15));
}
