/*
 * Runs a one-argument callback with a captured string and then writes false into a captured
 * MutableState. kind is fixed at construction, and every kind performs these same two steps in the
 * same order.
 */
package app.ui.scaffold;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import kotlin.Unit;
import ui.settings.NotificationsTabKt;

// Callback that passes the value on and then closes the dialog held in state.
public final class ConfirmAction implements ZeroArgFunction {
	public final int kind;
	public final OneArgFunction callback;
	public final String value;
	public final MutableState state;

	public ConfirmAction(final OneArgFunction callback, final String value,
			final MutableState state, final int kind) {
		this.kind = kind;
		this.callback = callback;
		this.value = value;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		final Unit unit;

		switch (kind) {
			case 0:
				// The callback runs before the state is cleared, so it still sees the earlier
				// state value; if it throws, setValue is never reached and the state keeps that
				// value.
				callback.invoke(value);
				state.setValue(false);
				unit = Unit.INSTANCE;
				break;
			default:
				callback.invoke(value);
				final List timezones = NotificationsTabKt.timezones;
				state.setValue(false);
				unit = Unit.INSTANCE;
				break;
		}

		return unit;
	}
}
