/*
 * Keeps the text, action, Modifier and two flag values given at construction, and each invoke
 * calls AuthStep.ActionText with them and the Composer cast from its first argument, then returns
 * Unit.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.ZeroArgFunction;
import app.functions.TwoArgFunction;
import app.lang.Unit;

// Restart lambda that re-invokes AuthStep.ActionText with the saved arguments.
public final class ActionComposable implements TwoArgFunction {
	public final String text;
	public final ZeroArgFunction action;
	public final Modifier modifier;
	public final int changed;
	public final int changed2;

	public ActionComposable(final String text, final ZeroArgFunction action,
			final Modifier modifier, final int changed, final int changed2) {
		this.text = text;
		this.action = action;
		this.modifier = modifier;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		// The force bit is ORed into the saved changed value before updateChangedFlags, so 6
		// becomes 7 and 7 stays 7; changed2 is forwarded as stored.
		AuthStep.ActionText(text, action, modifier, (Composer) p0,
				RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
		return Unit.INSTANCE;
	}
}
