/*
 * The name some budget lambdas use for kotlin.Unit: INSTANCE is Unit's own instance.
 */
package app.core;

import kotlin.Unit;

public final class EmptyResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() {
    }
}
