/*
 * Keeps the arguments for one of three composable calls and replays that call with the Composer
 * given to invoke. Java picks a constructor by its parameter types; each constructor writes kind
 * and spreads its arguments over the shared Object fields in its own order. invoke switches on
 * kind and casts each field back, so item, for example, is a OneArgFunction, a ListForm or an
 * Invitation depending on kind.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.lang.Unit;
import app.listdetail.ListEditDialogKt;
import app.listdetail.ListForm;
import ui.settings.FamilyTabKt;

import ru.drabetra.klubochek.data.models.Invitation;
import ru.drabetra.klubochek.data.models.MeResponse;

// Restart lambda that re-invokes a search field, a list edit dialog or an invitation row.
public final class InvitationComposable implements TwoArgFunction {
	public final int kind;
	public final String name;
	/**
	 * item, subtitle, list and content change type with kind; only name, enabled and the two flag
	 * fields keep one type across all three layouts.
	 */
	public final Object item;
	public final Object subtitle;
	public final Object list;
	public final Object content;
	public final boolean enabled;
	public final int changed;
	public final int changed2;

	// 0: AuthStep.SearchField
	public InvitationComposable(final String name, final OneArgFunction item, final String subtitle, final List list, final Modifier content, final boolean enabled, final int changed, final int changed2) {
		kind = 0;
		this.name = name;
		this.item = item;
		this.subtitle = subtitle;
		this.list = list;
		this.content = content;
		this.enabled = enabled;
		this.changed = changed;
		this.changed2 = changed2;
	}

	// 2: FamilyTabKt.invitationRow
	public InvitationComposable(final Invitation item, final String name, final ZeroArgFunction list, final String subtitle, final ZeroArgFunction content, final boolean enabled, final int changed, final int changed2) {
		kind = 2;
		this.item = item;
		this.name = name;
		this.list = list;
		this.subtitle = subtitle;
		this.content = content;
		this.enabled = enabled;
		this.changed = changed;
		this.changed2 = changed2;
	}

	// 1: ListEditDialogKt.ListEditDialog
	public InvitationComposable(final MeResponse subtitle, final ListForm item, final boolean enabled, final ZeroArgFunction list, final TwoArgFunction content, final String name, final int changed, final int changed2) {
		kind = 1;
		this.subtitle = subtitle;
		this.item = item;
		this.enabled = enabled;
		this.list = list;
		this.content = content;
		this.name = name;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		final var $composer = (Composer) p0;
		final Unit unit;

		// Only 0 and 1 are matched explicitly; any other kind, including 2, renders the invitation
		// row. Every branch ORs the force bit into changed, so 8 becomes 9, and forwards changed2
		// as stored.
		switch (kind) {
			case 0:
				AuthStep.SearchField(name, (OneArgFunction) item, (String) subtitle,
						(List) list, (Modifier) content, enabled, $composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1),
						changed2);
				unit = Unit.INSTANCE;
				break;
			case 1:
				// For kind 1, subtitle holds the MeResponse and list holds the ZeroArgFunction,
				// matching the argument order of the third constructor.
				ListEditDialogKt.ListEditDialog((MeResponse) subtitle, (ListForm) item, enabled,
						(ZeroArgFunction) list, (TwoArgFunction) content, name,
						$composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
						changed2);
				unit = Unit.INSTANCE;
				break;
			default:
				FamilyTabKt.invitationRow((Invitation) item, name, (ZeroArgFunction) list, (String) subtitle,
						(ZeroArgFunction) content, enabled, $composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1),
						changed2);
				unit = Unit.INSTANCE;
				break;
		}
		return unit;
	}
}
