/*
 * Marker interface extending kotlin.Function; it declares no invoke signature of its own.
 */
package app.functions;

import kotlin.Function;

public interface SuspendOneArgFunction extends Function {
}
