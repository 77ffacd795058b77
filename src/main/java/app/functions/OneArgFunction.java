package app.functions;

import kotlin.Function;

/**
 * Function type that takes one argument and returns an Object.
 */
public interface OneArgFunction extends Function {
    Object invoke(Object obj);
}
