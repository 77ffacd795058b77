package app.functions;

import kotlin.Function;

/**
 * Function type that takes three arguments and returns an Object.
 */
public interface ThreeArgFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3);
}
