package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.TwoArgFunction;
import app.lang.Unit;
import menu.MenuScreenKt;

// Restart lambda that re-invokes a composable taking a modifier and an int.
public final class ModifierComposable implements TwoArgFunction {
	public final int kind;
	public final int index;
	public final Modifier modifier;
	public final int changed;

	// 1: WeekFillIndicator
	public ModifierComposable(final int index, final Modifier modifier, final int changed) {
		kind = 1;
		this.index = index;
		this.modifier = modifier;
		this.changed = changed;
	}

	// 0: TestTagsPoc, where index holds the changed flags and changed the default flags
	public ModifierComposable(final Modifier modifier, final int index, final int changed) {
		kind = 0;
		this.modifier = modifier;
		this.index = index;
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		final var $composer = (Composer) p0;

		switch (kind) {
			case 0:
				AuthStep.TestTagsPoc(modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(index | 1), changed);
				return Unit.INSTANCE;
			default:
				// Here index is the week's count, passed before the composer, and the force bit is set
				// on changed, which holds the changed flags; WeekFillIndicator takes no default flags.
				MenuScreenKt.WeekFillIndicator(modifier, index, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
		}
	}
}
