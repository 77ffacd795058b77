/*
 * Saves a Modifier plus one content value and replays either a card call or a section title call
 * against the Composer that invoke receives. The constructor that was used sets kind, and invoke
 * casts content back to the type that constructor took.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.functions.TwoArgFunction;
import app.lang.Unit;
import app.ui.budget.BudgetScreenKt;

// Restart lambda that re-invokes a card or a section title with the saved arguments.
public final class ModifiedComposable implements TwoArgFunction {
	public final int kind;
	public final Modifier modifier;
	/**
	 * content is a ComposableLambda for kind 0 and a String for kind 1, so it is typed Object and
	 * cast in invoke.
	 */
	public final Object content;
	public final int changed;
	public final int changed2;

	// 0: KlubochekCard
	public ModifiedComposable(final Modifier modifier, final ComposableLambda content, final int changed, final int changed2) {
		kind = 0;
		this.modifier = modifier;
		this.content = content;
		this.changed = changed;
		this.changed2 = changed2;
	}

	// 1: sectionTitle
	public ModifiedComposable(final String content, final Modifier modifier, final int changed, final int changed2) {
		kind = 1;
		this.content = content;
		this.modifier = modifier;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		final var $composer = (Composer) p0;
		final Unit unit;

		// Any kind other than 0 calls sectionTitle; both branches set the force bit, so a saved 0
		// becomes 1, and forward changed2 as stored.
		switch (kind) {
			case 0:
				CardsKt.KlubochekCard(modifier, (ComposableLambda) content, $composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
				unit = Unit.INSTANCE;
				break;
			default:
				BudgetScreenKt.sectionTitle((String) content, modifier, $composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
				unit = Unit.INSTANCE;
				break;
		}

		return unit;
	}
}
