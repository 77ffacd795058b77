/*
 * Kotlin six-parameter function type with all six arguments and the result typed as Object.
 */
package app.functions;

import kotlin.Function;

public interface SixArgFunction extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
