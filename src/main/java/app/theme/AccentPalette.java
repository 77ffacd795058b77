/*
 * Value holder for four Compose colors stored as packed longs, with equality, hashing and text all
 * built from Color's inline-class helpers applied field by field.
 */
package app.theme;

import androidx.compose.foundation.contextmenu.a_2;
import androidx.compose.ui.graphics.Color;

public final class AccentPalette {
    public final long brandDeep;
    public final long brandSoft;
    public final long primaryDark;
    public final long primaryLight;

    /**
     * Parameters arrive as primaryLight, primaryDark, brandSoft, brandDeep, which is not the field
     * declaration order.
     */
    public AccentPalette(long j, long j2, long j3, long j4) {
        this.primaryLight = j;
        this.primaryDark = j2;
        this.brandSoft = j3;
        this.brandDeep = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccentPalette)) {
            return false;
        }
        AccentPalette accentPalette = (AccentPalette) obj;
        // Two palettes are equal only when all four colors match under Color.equals_impl0; the
        // first mismatch returns false.
        if (!Color.equals_impl0(this.primaryLight, accentPalette.primaryLight) || !Color.equals_impl0(this.primaryDark, accentPalette.primaryDark) || !Color.equals_impl0(this.brandSoft, accentPalette.brandSoft) || !Color.equals_impl0(this.brandDeep, accentPalette.brandDeep)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from primaryLight's hash multiplied by 31, passes that with primaryDark and 31 to
        // a_2.c, passes the result with brandSoft and 31 to a_2.c again, then adds brandDeep's
        // hash.
        return Color.hashCode_impl(this.brandDeep) + a_2.c(this.brandSoft, a_2.c(this.primaryDark, Color.hashCode_impl(this.primaryLight) * 31, 31), 31);
    }

    /**
     * Yields text of the form AccentPalette(primaryLight=…, primaryDark=…, brandSoft=…,
     * brandDeep=…), each value formatted by Color.toString_impl.
     */
    public final String toString() {
        String slice = Color.toString_impl(this.primaryLight);
        String slice2 = Color.toString_impl(this.primaryDark);
        String slice3 = Color.toString_impl(this.brandSoft);
        String slice4 = Color.toString_impl(this.brandDeep);
        StringBuilder sb = new StringBuilder("AccentPalette(primaryLight=");
        sb.append(slice);
        sb.append(", primaryDark=");
        sb.append(slice2);
        sb.append(", brandSoft=");
        sb.append(slice3);
        sb.append(", brandDeep=");
        sb.append(slice4);
        sb.append(")");
        return sb.toString();
    }
}
