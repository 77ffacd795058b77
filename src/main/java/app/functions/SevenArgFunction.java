/*
 * Kotlin seven-parameter function type whose seven arguments and result are all Object, so one
 * invoke signature serves any caller.
 */
package app.functions;

import kotlin.Function;

public interface SevenArgFunction extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7);
}
