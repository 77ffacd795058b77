/*
 * Stores the five arguments of a progress bar call together with two flag values, and invoke
 * replays that call with the Composer cast from its first argument, then returns Unit.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.TwoArgFunction;
import app.lang.Unit;

// Restart lambda that re-invokes KlubochekProgressBar with the saved arguments.
public final class StyledBoxComposable implements TwoArgFunction {
	public final float size;
	public final Modifier modifier;
	public final long background;
	public final long foreground;
	public final float elevation;
	public final int changed;
	public final int changed2;

	public StyledBoxComposable(final float size, final Modifier modifier, final long background, final long foreground,
			final float elevation, final int changed, final int changed2) {
		this.size = size;
		this.modifier = modifier;
		this.background = background;
		this.foreground = foreground;
		this.elevation = elevation;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		// Only changed receives the force bit, so 2 becomes 3, before updateChangedFlags; changed2
		// is forwarded as stored, a second flag value that the vertical variant's call does not
		// take.
		ProgressBarKt.KlubochekProgressBar(size, modifier, background, foreground, elevation,
				(Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
		return Unit.INSTANCE;
	}
}
