/*
 * Maps a small integer to the serializer of one enum. The object is made with an id and builds a
 * fresh EnumSerializer each time it is invoked. Each serializer gets a serial name and the enum's
 * constants in declaration order, so values are written and read by constant name. Decoding a name
 * that matches no constant fails with a serialization exception.
 */
package serializers;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Makes, on first use of an enum's cachedSerializer, the serializer of the wire enum with the given index;
 * values go on the wire by their names.
 */
public final class SerializerFactory implements Function0<Object> {
    /**
     * Selects the branch in invoke; it is fixed when the object is created.
     */
    private final int id;

    public SerializerFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        // Ids 1 to 3, negative ids and ids above 21 reach default and throw
        // IllegalArgumentException. For example, 12 gives the Metal serializer, and 21 gives the
        // serializer of the entity kind used by sharing.
        switch (id) {
            // The serial name here differs from the enum class it lists, so descriptors report the
            // serial name, not the name of LogLevel.
            case 0: return new EnumSerializer<>("ru.drabetra.klubochek.core.logging.LogEntry.Level", app.logging.LogLevel.values());
            case 4: return new EnumSerializer<>("app.model2.AssetOwnership", app.model2.AssetOwnership.values());
            case 5: return new EnumSerializer<>("app.model2.AssetType", app.model2.AssetType.values());
            case 6: return new EnumSerializer<>("app.model2.DebtDirection", app.model2.DebtDirection.values());
            case 7: return new EnumSerializer<>("app.model2.EventCategory", app.model2.EventCategory.values());
            case 8: return new EnumSerializer<>("app.model2.GoalStatus", app.model2.GoalStatus.values());
            case 9: return new EnumSerializer<>("app.model2.InvestmentEventType", app.model2.InvestmentEventType.values());
            case 10: return new EnumSerializer<>("app.model2.InvestmentType", app.model2.InvestmentType.values());
            case 11: return new EnumSerializer<>("app.model2.MealType", app.model2.MealType.values());
            case 12: return new EnumSerializer<>("app.model2.Metal", app.model2.Metal.values());
            case 13: return new EnumSerializer<>("app.model2.Role2", app.model2.Role2.values());
            case 14: return new EnumSerializer<>("app.model2.Scope", app.model2.Scope.values());
            case 15: return new EnumSerializer<>("app.model2.SubscriptionPlan", app.model2.SubscriptionPlan.values());
            case 16: return new EnumSerializer<>("app.model2.SubscriptionStatus", app.model2.SubscriptionStatus.values());
            case 17: return new EnumSerializer<>("app.model2.TaskPriority", app.model2.TaskPriority.values());
            case 18: return new EnumSerializer<>("app.model2.TaskRecurrence", app.model2.TaskRecurrence.values());
            case 19: return new EnumSerializer<>("app.model2.TaskStatus", app.model2.TaskStatus.values());
            case 20: return new EnumSerializer<>("app.model2.TransactionType", app.model2.TransactionType.values());
            case 21: return new EnumSerializer<>("app.remote.EntityKind", app.remote.EntityKind.values());
            // The message carries the bad id, for example "No enum serializer 3".
            default: throw new IllegalArgumentException("No enum serializer " + id);
        }
    }
}
