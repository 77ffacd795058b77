/*
 * Holds a size, a Modifier, two long values and an elevation, and each invoke replays a vertical
 * progress bar call with them and the Composer cast from its first argument.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.TwoArgFunction;
import app.lang.Unit;

// Restart lambda that re-invokes VerticalKlubochekProgressBar with the saved arguments.
public final class PlainStyledBoxComposable implements TwoArgFunction {
	public final float size;
	public final Modifier modifier;
	public final long background;
	public final long foreground;
	public final float elevation;
	public final int changed;

	public PlainStyledBoxComposable(final float size, final Modifier modifier, final long background,
			final long foreground, final float elevation, final int changed) {
		this.size = size;
		this.modifier = modifier;
		this.background = background;
		this.foreground = foreground;
		this.elevation = elevation;
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		// Only one flag value is passed here; bit 0 is set so 4 becomes 5 before
		// updateChangedFlags, and no second flag value follows.
		ProgressBarKt.VerticalKlubochekProgressBar(size, modifier, background, foreground, elevation,
				(Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
		return Unit.INSTANCE;
	}
}
