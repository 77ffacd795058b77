/*
 * Shares two static ButtonColors2 slots: a mutable one and a fixed instance built from three
 * nulls.
 */
package app.coroutines.impl;

import components.ButtonColors2;

public abstract class ContinuationHolder {
    public static ButtonColors2 continuationCache;

    public static final ButtonColors2 empty = new ButtonColors2(null, null, null);
}
