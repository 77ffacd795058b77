/*
 * Draws an icon with a text through AssetDetailsKt.metaLine or RewardsScreenUi.SectionTitle,
 * chosen by the constructor used: text first sets variant 1 and icon first sets variant 0, so
 * argument order alone picks the composable.
 */
package app.ui.assets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import rewards.RewardsScreenUi;

public final class ImageLambda implements U0.e_2 {
    // 0 renders metaLine, any other value renders SectionTitle
    public final int variant;
    public final String text;
    public final ImageVector icon;
    public final int changed;

    public ImageLambda(String text, ImageVector icon, int changed) {
        this.variant = 1;
        this.text = text;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Computed once before the switch because both branches pass the same forced flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (variant) {
            case 0:
                // Both targets take the flags and composer first, then the icon and the text.
                AssetDetailsKt.metaLine(updateChangedFlags, composer, this.icon, this.text);
                break;
            default:
                RewardsScreenUi.SectionTitle(updateChangedFlags, composer, this.icon, this.text);
                break;
        }
        return H0.C_2.a;
    }

    public ImageLambda(ImageVector icon, String text, int changed) {
        this.variant = 0;
        this.icon = icon;
        this.text = text;
        this.changed = changed;
    }
}
