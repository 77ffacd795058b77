/*
 * Names four meal slots and maps each to a Russian label(), alongside a companion instance and a
 * lazily built serializer.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.MealType$Companion;
import serializers.SerializerFactory;

public enum MealType {
    BREAKFAST,
    LUNCH,
    DINNER,
    SNACK;

    public static final MealType$Companion Companion = new MealType$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(11));

    /**
     * Switch expression with no default, so each new meal type must get a label case to compile.
     */
    public final String label() {
        return switch (this) {
            case BREAKFAST -> "Завтрак";
            case LUNCH -> "Обед";
            case DINNER -> "Ужин";
            case SNACK -> "Перекус";
        };
    }
}
