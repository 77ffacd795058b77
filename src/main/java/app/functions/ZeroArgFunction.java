package app.functions;

import kotlin.Function;

/**
 * Function type that takes no arguments and returns an Object.
 */
public interface ZeroArgFunction extends Function {
    Object invoke();
}
