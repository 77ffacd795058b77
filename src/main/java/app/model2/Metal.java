/*
 * Lists four precious metals and returns a Russian name for each from label(); a companion and a
 * lazy serializer are also attached.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.Metal$Companion;
import serializers.SerializerFactory;

public enum Metal {
    GOLD,
    SILVER,
    PLATINUM,
    PALLADIUM;

    public static final Metal$Companion Companion = new Metal$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(12));

    /**
     * Covers every constant without a default branch, so a missing case becomes a compile error
     * rather than a runtime gap.
     */
    public final String label() {
        return switch (this) {
            case GOLD -> "Золото";
            case SILVER -> "Серебро";
            case PLATINUM -> "Платина";
            case PALLADIUM -> "Палладий";
        };
    }
}
