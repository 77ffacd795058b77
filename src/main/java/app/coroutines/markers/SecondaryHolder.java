/*
 * Declares a final, empty subclass of HolderBase with no members of its own.
 */
package app.coroutines.markers;

import holders.HolderBase;

public final class SecondaryHolder extends HolderBase {
}
