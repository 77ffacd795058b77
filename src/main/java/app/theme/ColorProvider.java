/*
 * Supplies one of two fixed colors as a boxed Compose Color on each invoke. Kind 0 (PRIMARY) gives
 * the first constant, and every other kind gives the second.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public static final ColorProvider PRIMARY = new ColorProvider(0);
    public static final ColorProvider SECONDARY = new ColorProvider(1);

    public ColorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Color.box_impl(ColorKt.Color(4288031232L));
            // Any kind other than 0, including SECONDARY's 1, ends up here.
            default:
                return Color.box_impl(ColorKt.Color(4294960850L));
        }
    }
}
