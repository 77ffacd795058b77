/*
 * Lists five kinds of investment event and maps each to Russian display text through label(); a
 * companion and a lazy serializer sit alongside.
 */
package app.model2;

import ru.drabetra.klubochek.data.models.InvestmentEventType$Companion;
import serializers.SerializerFactory;

public enum InvestmentEventType {
    TOPUP,
    WITHDRAW,
    INCOME,
    REVALUE,
    FEE;

    public static final InvestmentEventType$Companion Companion = new InvestmentEventType$Companion();
    // Serializer, created lazily on first use.
    public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(9));

    /**
     * Exhaustive switch expression with no default, so a new constant without a case here fails to
     * compile.
     */
    public final String label() {
        return switch (this) {
            case TOPUP -> "Пополнение";
            case WITHDRAW -> "Снятие";
            case INCOME -> "Доход";
            case REVALUE -> "Переоценка";
            case FEE -> "Комиссия/налог";
        };
    }
}
