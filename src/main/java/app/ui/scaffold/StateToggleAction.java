/*
 * Writes into one captured MutableState each time it runs, and kind, given at construction, picks
 * what is written: true, false, null, the negation of the current Boolean, or a value passed
 * through BudgetScreenKt.assignFlag.
 */
package app.ui.scaffold;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.functions.ZeroArgFunction;
import kotlin.Unit;
import app.ui.budget.BudgetScreenKt;

// Callback that sets, clears or toggles a boolean state depending on kind.
public final class StateToggleAction implements ZeroArgFunction {
	public final int kind;
	public final MutableState state;

	public StateToggleAction(final MutableState state, final int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		final Unit unit = Unit.INSTANCE;

		// kind is read on every call and never changes, so one instance always performs the same
		// kind of write.
		switch (kind) {
			case 0:
				state.setValue(false);
				break;
			case 1:
				state.setValue(false);
				break;
			case 2: {
				final ProvidableCompositionLocal compactNav = NavigationScaffoldKt.LocalCompactNav;
				state.setValue(true);
				break;
			}
			case 3: {
				final ProvidableCompositionLocal compactNav = NavigationScaffoldKt.LocalCompactNav;
				state.setValue(false);
				break;
			}
			case 4:
				// Kinds 4 to 7 store null, so the state they are given must have a type that
				// allows null.
				state.setValue(null);
				break;
			case 5:
				state.setValue(null);
				break;
			case 6:
				state.setValue(null);
				break;
			case 7:
				state.setValue(null);
				break;
			case 8:
				state.setValue(true);
				break;
			case 9:
				// Toggling reads the current value and casts it to Boolean; a state holding null
				// makes the unboxing throw NullPointerException, so kinds 9, 10, 11 and 15 need a
				// non-null Boolean.
				state.setValue(!(Boolean) state.getValue());
				break;
			case 10:
				final var txt2 = state;
				// Same toggle as kind 9: false becomes true and true becomes false.
				boolean value2 = (Boolean) txt2.getValue();
				txt2.setValue(!value2);
				break;
			case 11:
				final var txt3 = state;
				boolean value3 = (Boolean) txt3.getValue();
				txt3.setValue(!value3);
				break;
			case 12:
				state.setValue(false);
				break;
			case 13:
				state.setValue(true);
				break;
			case 14:
				state.setValue(false);
				break;
			case 15:
				final var txt31 = state;
				boolean value31 = (Boolean) txt31.getValue();
				txt31.setValue(!value31);
				break;
			case 16:
				state.setValue(false);
				break;
			case 17:
				// Kinds 17, 18 and 28 write through BudgetScreenKt.assignFlag instead of setValue,
				// passing true for 17 and 18 and false for 28.
				BudgetScreenKt.assignFlag(state, true);
				break;
			case 18:
				BudgetScreenKt.assignFlag(state, true);
				break;
			case 19:
				state.setValue(false);
				break;
			case 20:
				state.setValue(false);
				break;
			case 21: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(true);
				break;
			}
			case 22: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(false);
				break;
			}
			case 23: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(false);
				break;
			}
			case 24: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(true);
				break;
			}
			case 25: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(false);
				break;
			}
			case 26: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(false);
				break;
			}
			case 27: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(false);
				break;
			}
			case 28:
				BudgetScreenKt.assignFlag(state, false);
				break;
			// Any kind not listed above, negative values included, sets false.
			default: {
				final String[] monthAbbreviations = BudgetScreenKt.MONTH_ABBREVIATIONS;
				state.setValue(false);
				break;
			}
		}

		return unit;
	}
}
