/*
 * Zero-argument action that derives a CreateDebtState from a draft, with a direction chosen by
 * index, and passes it to onSelected.
 */
package app.ui.budget;

import app.functions.ZeroArgFunction;
import app.functions.OneArgFunction;
import app.core.EmptyResult;
import app.model2.DebtDirection;

public final class TransactionTypeAction implements ZeroArgFunction {
	public final OneArgFunction onSelected;
	public final CreateDebtState draft;

	// 0 picks OWED_TO_US, any other value WE_OWE
	public final int index;

	public TransactionTypeAction(OneArgFunction onSelected, CreateDebtState draft, int index) {
		this.index = index;
		this.onSelected = onSelected;
		this.draft = draft;
	}

	@Override
	public final Object invoke() {
		// The branches differ only in direction; both pass null for the four middle arguments and
		// the same trailing 30 to CreateDebtState.copy.
		switch (index) {
			case 0: {
				onSelected.invoke(CreateDebtState.copy(draft, DebtDirection.OWED_TO_US, null, null, null, null, 30));
				return EmptyResult.INSTANCE;
			}
			default: {
				onSelected.invoke(CreateDebtState.copy(draft, DebtDirection.WE_OWE, null, null, null, null, 30));
				return EmptyResult.INSTANCE;
			}
		}
	}
}
