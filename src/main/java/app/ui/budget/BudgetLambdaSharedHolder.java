/*
 * Supplies twelve shared two-argument composable lambdas, one per static instance, which a caller
 * invokes with a Compose Composer and an integer change mask. Each instance is built once in the
 * static initializer with a fixed id, and invoke dispatches on that id. Ids 0, 1, 4, 5, 8 and 9
 * emit one Text element with a constant label. The remaining ids only open and close a trace
 * section and emit nothing. Every branch applies the same skip rule and returns the EmptyResult
 * singleton, so callers get no value back.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.functions.TwoArgFunction;
import app.core.EmptyResult;

/**
 * Instances carry no state beyond id, so one object per id can be reused by every caller. The
 * constructor is public, so an instance built with an id outside 0 to 10 takes the default branch,
 * the same branch that id 11 takes.
 */
public final class BudgetLambdaSharedHolder implements TwoArgFunction {
	/**
	 * The twelve constants below are created with ids 0 through 11 in declaration order, and that
	 * id alone decides which branch of invoke each one reaches.
	 */
	public static final BudgetLambdaSharedHolder PAYMENT_AMOUNT_LABEL;
	public static final BudgetLambdaSharedHolder LIMIT_LABEL;
	public static final BudgetLambdaSharedHolder BUDGET_LAMBDA_43;
	public static final BudgetLambdaSharedHolder BUDGET_LAMBDA_45;
	public static final BudgetLambdaSharedHolder BUDGET_AMOUNT_LABEL;
	public static final BudgetLambdaSharedHolder NOTE_LABEL;
	public static final BudgetLambdaSharedHolder EDIT_DIALOG_LAMBDA_1;
	public static final BudgetLambdaSharedHolder EDIT_DIALOG_LAMBDA_3;
	public static final BudgetLambdaSharedHolder EDIT_DIALOG_AMOUNT_LABEL;
	public static final BudgetLambdaSharedHolder COMMENT_LABEL;
	public static final BudgetLambdaSharedHolder EDIT_DIALOG_LAMBDA_7;
	public static final BudgetLambdaSharedHolder EDIT_DIALOG_LAMBDA_9;
	// Selects which composable body this instance runs
	public final int id;

	static {
		// Each id must match a case label in invoke; renumbering a constant silently moves it to
		// another case or to the default branch.
		PAYMENT_AMOUNT_LABEL = new BudgetLambdaSharedHolder(0);
		LIMIT_LABEL = new BudgetLambdaSharedHolder(1);
		BUDGET_LAMBDA_43 = new BudgetLambdaSharedHolder(2);
		BUDGET_LAMBDA_45 = new BudgetLambdaSharedHolder(3);
		BUDGET_AMOUNT_LABEL = new BudgetLambdaSharedHolder(4);
		NOTE_LABEL = new BudgetLambdaSharedHolder(5);
		EDIT_DIALOG_LAMBDA_1 = new BudgetLambdaSharedHolder(6);
		EDIT_DIALOG_LAMBDA_3 = new BudgetLambdaSharedHolder(7);
		EDIT_DIALOG_AMOUNT_LABEL = new BudgetLambdaSharedHolder(8);
		COMMENT_LABEL = new BudgetLambdaSharedHolder(9);
		EDIT_DIALOG_LAMBDA_7 = new BudgetLambdaSharedHolder(10);
		EDIT_DIALOG_LAMBDA_9 = new BudgetLambdaSharedHolder(11);
	}

	public BudgetLambdaSharedHolder(int id) {
		this.id = id;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.id) {
			case 0: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				// The body is skipped only when both conditions hold: the low two bits of the mask
				// equal 2, and the composer reports getSkipping. For example, $changed = 6 (binary
				// 110) with skipping true gives 6 & 3 = 2 and jumps to skipToGroupEnd, while
				// $changed = 1 gives 1 and always runs the body.
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					// Trace events are recorded only while a trace is in progress; the numeric key
					// and the description string are passed through unchanged as this lambda's
					// trace key and label.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1025006196, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-37.<anonymous> (BudgetScreen.kt:1818)");
					}

					String string = "Сумма платежа, ₽";
					// This fixed argument list is repeated in cases 1, 4, 5, 8 and 9, so any
					// change to how labels are drawn has to be made in each of those cases.
					TextKt.Text__4IGK_g(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 6, 3072, 122878);
					if (ComposerKt.isTraceInProgress()) {
						// The end event is guarded by the same check as the start, so no end is
						// emitted when no trace is running.
						ComposerKt.traceEventEnd();
					}
				} else {
					// On the skip path nothing is drawn; skipToGroupEnd lets the composer keep
					// what this group emitted on an earlier pass.
					$composer.skipToGroupEnd();
				}

				// Every branch returns the same EmptyResult singleton, so the result tells the
				// caller neither which branch ran nor whether it was skipped.
				return EmptyResult.INSTANCE;
			}
			case 1: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(487775417, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-40.<anonymous> (BudgetScreen.kt:1919)");
					}

					String string = "Лимит, ₽";
					TextKt.Text__4IGK_g(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 6, 3072, 122878);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			// Ids 2, 3, 6, 7, 10 and the default branch emit no UI element; they only bracket an
			// empty trace section under the same skip rule.
			case 2: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1657059654, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-43.<anonymous> (BudgetScreen.kt:1989)");
					}

					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 3: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-623914193, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-45.<anonymous> (BudgetScreen.kt:1998)");
					}

					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 4: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(166320283, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-47.<anonymous> (BudgetScreen.kt:2024)");
					}

					// Ids 4 and 8 draw the same label string with the same arguments and differ
					// only in their trace key and trace label.
					String string = "Сумма, ₽";
					TextKt.Text__4IGK_g(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 6, 3072, 122878);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 5: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(30292986, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-48.<anonymous> (BudgetScreen.kt:2034)");
					}

					String string = "Заметка (необязательно)";
					TextKt.Text__4IGK_g(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 6, 3072, 122878);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 6: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1354889606, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-1.<anonymous> (TransactionEditDialog.kt:142)");
					}

					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 7: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1654744079, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-3.<anonymous> (TransactionEditDialog.kt:158)");
					}

					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 8: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1470011314, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-5.<anonymous> (TransactionEditDialog.kt:183)");
					}

					String string = "Сумма, ₽";
					TextKt.Text__4IGK_g(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 6, 3072, 122878);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 9: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(248135429, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-6.<anonymous> (TransactionEditDialog.kt:219)");
					}

					String string = "Комментарий";
					TextKt.Text__4IGK_g(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 6, 3072, 122878);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			case 10: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-789052879, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-7.<anonymous> (TransactionEditDialog.kt:234)");
					}

					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
			// Reached by EDIT_DIALOG_LAMBDA_9 with id 11, and by any instance constructed with an
			// id not listed above, such as a negative one.
			default: {
				Composer $composer = (Composer) composerArg;
				int $changed = ((Number) changedArg).intValue();
				if (($changed & 3) != 2 || !$composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1186392600, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-9.<anonymous> (TransactionEditDialog.kt:242)");
					}

					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				return EmptyResult.INSTANCE;
			}
		}
	}
}
