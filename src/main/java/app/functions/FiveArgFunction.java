/*
 * Kotlin five-parameter function type with every argument and the result typed as Object, so Java
 * code calls invoke directly.
 */
package app.functions;

import kotlin.Function;

public interface FiveArgFunction extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
