/*
 * Two shared spacing values in Compose Dp units, 16 for default padding and 12 for small padding,
 * held as plain floats.
 */
package app.theme;

import androidx.compose.ui.unit.Dp;

public abstract class Dimens {
    public static final float defaultPadding;
    public static final float smallPadding;

    static {
        float Dp1 = Dp.constructor_impl(16);
        defaultPadding = Dp1;
        float Dp2 = Dp.constructor_impl(12);
        smallPadding = Dp2;
    }
}
