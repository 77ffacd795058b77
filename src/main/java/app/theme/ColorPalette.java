/*
 * Sixteen shared color constants, each computed once in the static initializer by passing a long
 * literal to Compose's Color factory and storing the packed long it returns. Fields are public
 * static final, so callers read them directly with no instance. The initializer runs the first
 * time the class is used.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    public static final long color1;
    public static final long color10;
    public static final long color11;
    public static final long color12;
    public static final long color13;
    public static final long color14;
    public static final long color15;
    public static final long color16;
    public static final long color2;
    public static final long color3;
    public static final long color4;
    public static final long color5;
    public static final long color6;
    public static final long color7;
    public static final long color8;
    public static final long color9;

    static {
        // Field numbers do not follow the local names: each field takes the local on the
        // assignment beside it, so color5 holds Color6 and color13 holds Color15. Follow the
        // assignment, not the digits, to find a field's literal.
        long Color1 = ColorKt.Color(4294769399L);
        color1 = Color1;
        long Color2 = ColorKt.Color(4280292880L);
        color2 = Color2;
        long Color3 = ColorKt.Color(4294967295L);
        color3 = Color3;
        long Color4 = ColorKt.Color(4294373867L);
        color4 = Color4;
        long Color5 = ColorKt.Color(4294308332L);
        // ColorKt.Color with a long reads its low 32 bits as alpha, red, green and blue bytes.
        long Color6 = ColorKt.Color(4285687390L);
        color5 = Color6;
        long Color7 = ColorKt.Color(4294831066L);
        color6 = Color7;
        long Color8 = ColorKt.Color(4293254356L);
        color7 = Color8;
        long Color9 = ColorKt.Color(4292813349L);
        color8 = Color9;
        long Color10 = ColorKt.Color(4279569929L);
        color9 = Color10;
        long Color11 = ColorKt.Color(4293715937L);
        color10 = Color11;
        long Color12 = ColorKt.Color(4280227344L);
        color11 = Color12;
        long Color13 = ColorKt.Color(4281213981L);
        color12 = Color13;
        long Color14 = ColorKt.Color(4281082395L);
        long Color15 = ColorKt.Color(4288649103L);
        color13 = Color15;
        long Color16 = ColorKt.Color(4282263579L);
        color14 = Color16;
        long Color17 = ColorKt.Color(4282069033L);
        color15 = Color17;
        long Color18 = ColorKt.Color(4294004044L);
        color16 = Color18;
    }
}
