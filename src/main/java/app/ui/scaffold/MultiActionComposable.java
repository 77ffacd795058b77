/*
 * Captures four Object arguments, one function handler and a flag value, and replays one of eleven
 * composable calls with the Composer from invoke. Four constructors set kind themselves, to 3, 5,
 * 6 and 9, while the first two take kind from the caller, who must choose a value whose target
 * matches the stored arguments. invoke casts each field back to the type the chosen target
 * expects, so a mismatched kind can fail with ClassCastException at recomposition rather than at
 * construction.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.calendar.ui.CalendarData;
import app.calendar.ui.CalendarScreenKt;
import app.dashboard.DashboardScreenKt;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.lang.AnyFunction;
import app.lang.Unit;
import app.model2.TaskStatus;
import app.notes.PersonalScreenKt;
import app.remote.EntityKind;
import app.remote.ShareApi;
import app.sharing.ShareKt;
import app.ui.assets.AssetsScreenKt;
import app.ui.budget.BudgetScreenKt;
import app.ui.budget.DebtForm;
import app.ui.tasks.TasksScreenKt;
import investments.InvestmentsScreenKt;
import rewards.RewardDialogKt;
import rewards.RewardForm;

import java.util.List;
import java.util.Map;

import ru.drabetra.klubochek.data.models.AssetExpense;
import ru.drabetra.klubochek.data.models.Investment;
import ru.drabetra.klubochek.data.models.Note;

// Restart lambda shared by several composables that take five arguments; kind selects the target.
public final class MultiActionComposable implements TwoArgFunction {
	public final int kind;
	/**
	 * first through fourth change meaning with kind; for the context-menu kinds 1, 7 and 8, first
	 * is the entity and second to fourth are the three ZeroArgFunction actions.
	 */
	public final Object first;
	/**
	 * handler is typed AnyFunction so it can hold either a ZeroArgFunction or a OneArgFunction;
	 * invoke casts it per kind, to ZeroArgFunction for 0 and to OneArgFunction for 4.
	 */
	public final AnyFunction handler;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final int changed;

	/**
	 * Every parameter after first is a ZeroArgFunction, which matches kinds 1, 7 and 8, where
	 * invoke casts handler and second to fourth back to ZeroArgFunction.
	 */
	public MultiActionComposable(final Object first, final ZeroArgFunction handler, final ZeroArgFunction second, final ZeroArgFunction third, final ZeroArgFunction fourth, final int changed, final int kind) {
		this.kind = kind;
		this.first = first;
		this.handler = handler;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.changed = changed;
	}

	/**
	 * Accepts any argument types, so it can carry layouts that no typed constructor covers, such
	 * as those of kinds 0, 2, 4 and the default branch; nothing is checked until invoke casts the
	 * fields.
	 */
	public MultiActionComposable(final Object first, final Object second, final Object third, final Object fourth, final AnyFunction handler, final int changed, final int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.handler = handler;
		this.changed = changed;
	}

	// 5: DashboardScreenKt.dashboardSearchBar
	public MultiActionComposable(final String second, final OneArgFunction first, final ZeroArgFunction handler, final ZeroArgFunction third, final Modifier fourth, final int changed) {
		// Here first holds the OneArgFunction and second holds the String, the reverse of the
		// call's order, so invoke passes second before first.
		kind = 5;
		this.second = second;
		this.first = first;
		this.handler = handler;
		this.third = third;
		this.fourth = fourth;
		this.changed = changed;
	}

	// 3: CalendarScreenKt.CalendarFeedActiveDialog
	public MultiActionComposable(final String second, final String third, final ZeroArgFunction handler, final ZeroArgFunction first, final ZeroArgFunction fourth, final int changed) {
		// The parameter order matches CalendarFeedActiveDialog's argument order; only the field
		// names are shuffled, so first becomes the call's fourth argument.
		kind = 3;
		this.second = second;
		this.third = third;
		this.handler = handler;
		this.first = first;
		this.fourth = fourth;
		this.changed = changed;
	}

	// 6: DashboardScreenKt.todayTasksCard
	public MultiActionComposable(final List first, final List third, final String second, final OneArgFunction fourth, final OneArgFunction handler, final int changed) {
		// For kind 6 the two lists go to first and third, with the String in second, again
		// following the order in which todayTasksCard receives them.
		kind = 6;
		this.first = first;
		this.third = third;
		this.second = second;
		this.fourth = fourth;
		this.handler = handler;
		this.changed = changed;
	}

	// 9: RewardDialogKt.rewardFormDialog
	public MultiActionComposable(final RewardForm first, final String second, final OneArgFunction third, final ZeroArgFunction handler, final ZeroArgFunction fourth, final int changed) {
		kind = 9;
		this.first = first;
		this.second = second;
		this.third = third;
		this.handler = handler;
		this.fourth = fourth;
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object p0, final Object p1) {
		// Each branch casts p0 to Composer and sets the force bit on changed, so 10 becomes 11,
		// before updateChangedFlags; each target here takes a single flags argument and no second
		// flag value.
		switch (kind) {
		case 0:
			ShareKt.shareDialog((EntityKind) first, (String) second, (String) third,
					(ShareApi) fourth, (ZeroArgFunction) handler,
					(Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 1:
			AssetsScreenKt.expenseContextMenu((AssetExpense) first, (ZeroArgFunction) handler,
					(ZeroArgFunction) second, (ZeroArgFunction) third,
					(ZeroArgFunction) fourth, (Composer) p0,
					RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 2:
			BudgetScreenKt.addDebtDialog((DebtForm) first, (String) second,
					(OneArgFunction) third, (OneArgFunction) fourth,
					(ZeroArgFunction) handler, (Composer) p0,
					RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 3:
			CalendarScreenKt.CalendarFeedActiveDialog((String) second, (String) third,
					(ZeroArgFunction) handler,
					(ZeroArgFunction) first, (ZeroArgFunction) fourth,
					(Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 4:
			CalendarScreenKt.MonthGrid((CalendarData) first, (Map) second, (OneArgFunction) third,
					(OneArgFunction) fourth, (OneArgFunction) handler,
					(Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 5:
			DashboardScreenKt.dashboardSearchBar((String) second, (OneArgFunction) first,
					(ZeroArgFunction) handler, (ZeroArgFunction) third,
					(Modifier) fourth, (Composer) p0,
					RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 6:
			DashboardScreenKt.todayTasksCard((List) first, (List) third, (String) second,
					(OneArgFunction) fourth, (OneArgFunction) handler,
					(Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 7:
			InvestmentsScreenKt.investmentContextMenu((Investment) first, (ZeroArgFunction) handler,
					(ZeroArgFunction) second, (ZeroArgFunction) third,
					(ZeroArgFunction) fourth, (Composer) p0,
					RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 8:
			PersonalScreenKt.noteContextMenu((Note) first, (ZeroArgFunction) handler,
					(ZeroArgFunction) second, (ZeroArgFunction) third,
					(ZeroArgFunction) fourth, (Composer) p0,
					RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		case 9:
			RewardDialogKt.rewardFormDialog((RewardForm) first, (String) second,
					(OneArgFunction) third, (ZeroArgFunction) handler,
					(ZeroArgFunction) fourth, (Composer) p0,
					RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		// Any kind not matched above, whether 10 or a negative value, renders StatusSwitcherView.
		default:
			TasksScreenKt.StatusSwitcherView((List) first, (TaskStatus) second, (OneArgFunction) third,
					(OneArgFunction) fourth, (OneArgFunction) handler,
					(Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
			break;
		}
		return Unit.INSTANCE;
	}
}
