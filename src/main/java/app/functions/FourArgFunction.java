/*
 * Kotlin four-parameter function type with all arguments and the result typed as Object.
 */
package app.functions;

import kotlin.Function;

public interface FourArgFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
