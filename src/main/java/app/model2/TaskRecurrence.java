package app.model2;

import ru.drabetra.klubochek.data.models.TaskRecurrence$Companion;
import serializers.SerializerFactory;

/**
 * Four repeat periods. MONTHLY and YEARLY here are unrelated to SubscriptionPlan's.
 */
public enum TaskRecurrence {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY;

    public static final TaskRecurrence$Companion Companion = new TaskRecurrence$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = H0.a_2.c(H0.i_2.PUBLICATION, new SerializerFactory(18));
}
