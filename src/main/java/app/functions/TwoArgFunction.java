/*
 * Kotlin two-parameter function type with both arguments and the result typed as Object.
 */
package app.functions;

import kotlin.Function;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object obj, Object obj2);
}
