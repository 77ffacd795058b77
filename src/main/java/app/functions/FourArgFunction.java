package app.functions;

import kotlin.Function;

/**
 * Function type that takes four arguments and returns an Object.
 */
public interface FourArgFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
