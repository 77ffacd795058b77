/*
 * Marker interface extending kotlin.Function with no methods, so it adds no call signature.
 */
package app.functions;

import kotlin.Function;

public interface SuspendZeroArgFunction extends Function {
}
