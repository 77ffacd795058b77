/*
 * Enumerates nine investment kinds and gives each a Russian label() and a display symbol from
 * icon(), both from exhaustive switches, next to a companion and a lazily built serializer.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.InvestmentType$Companion;
import serializers.SerializerFactory;

public enum InvestmentType {
    DEPOSIT,
    SAVINGS,
    BOND,
    STOCK,
    FUND,
    METAL,
    CURRENCY,
    CRYPTO,
    OTHER;

    public static final InvestmentType$Companion Companion = new InvestmentType$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(10));

    /**
     * Returns Russian display text; adding a constant needs a case here, or the switch expression
     * won't compile.
     */
    public final String label() {
        return switch (this) {
            case DEPOSIT -> "Вклад";
            case SAVINGS -> "Накопительный счёт";
            case BOND -> "Облигация";
            case STOCK -> "Акция";
            case FUND -> "Фонд";
            case METAL -> "Драгметалл";
            case CURRENCY -> "Валюта";
            case CRYPTO -> "Криптовалюта";
            case OTHER -> "Прочее";
        };
    }

    /**
     * Returns a display symbol; every one except CRYPTO's lies outside the Basic Multilingual
     * Plane and takes two Java chars, so don't rely on length() being 1.
     */
    public final String icon() {
        return switch (this) {
            case DEPOSIT -> "🏦";
            case SAVINGS -> "🪙";
            case BOND -> "📜";
            case STOCK -> "📈";
            case FUND -> "🧺";
            case METAL -> "🥇";
            case CURRENCY -> "💵";
            case CRYPTO -> "₿";
            case OTHER -> "📦";
        };
    }
}
