/*
 * Captures a string, a Modifier and an int together with two flag values, and each invoke calls
 * QrCodeKt.QrCode with them and the Composer from its first argument.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.TwoArgFunction;
import app.lang.Unit;

// Restart lambda that re-invokes QrCode with the saved arguments.
public final class LabelComposable implements TwoArgFunction {
	public final String text;
	public final Modifier modifier;
	public final int index;
	public final int changed;
	public final int changed2;

	public LabelComposable(final String text, final Modifier modifier, final int index, final int changed,
			final int changed2) {
		this.text = text;
		this.modifier = modifier;
		this.index = index;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		// Bit 0 of changed is set, so 2 becomes 3, before updateChangedFlags; changed2 goes
		// through as stored.
		QrCodeKt.QrCode(text, modifier, index, (Composer) p0,
				RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
		return Unit.INSTANCE;
	}
}
