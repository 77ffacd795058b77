/*
 * Stores the arguments of one of two composable calls in shared Object fields and replays that
 * call against the Composer passed to invoke. Each constructor fixes kind and its own field
 * layout, and invoke casts the fields back to the types that constructor accepted, so a field's
 * meaning depends on kind.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.lang.Unit;
import app.ui.budget.TransactionEditDialogKt;

import java.time.LocalDate;

// Restart lambda that re-invokes a picker field or an optional date picker field.
public final class DateComposable implements TwoArgFunction {
	public final int kind;
	public final String title;
	public final String label;
	/**
	 * slot, value and extra are typed Object because their contents differ by kind: for 0 they
	 * hold a Modifier, a String and a ZeroArgFunction, and for 1 a OneArgFunction and two
	 * LocalDate values.
	 */
	public final Object slot;
	public final Object value;
	public final Object extra;
	public final int changed;
	public final int changed2;

	// 0: AuthStep.PickerField
	public DateComposable(final String title, final String label, final Modifier slot, final String value, final ZeroArgFunction extra, final int changed, final int changed2) {
		kind = 0;
		this.title = title;
		this.label = label;
		this.slot = slot;
		this.value = value;
		this.extra = extra;
		this.changed = changed;
		this.changed2 = changed2;
	}

	// 1: OptionalDatePickerField
	public DateComposable(final String title, final LocalDate value, final OneArgFunction slot, final LocalDate extra, final String label, final int changed, final int changed2) {
		kind = 1;
		this.title = title;
		this.value = value;
		this.slot = slot;
		this.extra = extra;
		this.label = label;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		final var $composer = (Composer) p0;
		final Unit unit;

		// Any kind other than 0 takes the OptionalDatePickerField branch; both branches set the
		// force bit first, so a saved 4 becomes 5 before updateChangedFlags, and pass changed2 as
		// stored.
		switch (kind) {
			case 0:
				AuthStep.PickerField(title, label, (Modifier) slot, (String) value, (ZeroArgFunction) extra, $composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
				unit = Unit.INSTANCE;
				break;
			default:
				TransactionEditDialogKt.OptionalDatePickerField(title, (LocalDate) value, (OneArgFunction) slot,
						(LocalDate) extra, label, $composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
				unit = Unit.INSTANCE;
				break;
		}

		return unit;
	}
}
