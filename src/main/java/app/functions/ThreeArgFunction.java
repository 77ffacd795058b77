/*
 * Kotlin three-parameter function type taking and returning Object, so Java code calls invoke.
 */
package app.functions;

import kotlin.Function;

public interface ThreeArgFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3);
}
