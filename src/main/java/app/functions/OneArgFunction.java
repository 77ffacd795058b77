/*
 * Kotlin one-parameter function type taking and returning Object, callable from Java.
 */
package app.functions;

import kotlin.Function;

public interface OneArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object obj);
}
