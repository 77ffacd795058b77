/*
 * Kotlin zero-parameter function type whose invoke returns Object, so Java code can call it.
 */
package app.functions;

import kotlin.Function;

public interface ZeroArgFunction extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
