package app.functions;

import kotlin.Function;

/**
 * Function type that takes five arguments and returns an Object.
 */
public interface FiveArgFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
