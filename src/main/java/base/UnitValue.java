/*
 * The name some budget lambdas use for kotlin.Unit: INSTANCE is Unit's own instance.
 */
package base;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
