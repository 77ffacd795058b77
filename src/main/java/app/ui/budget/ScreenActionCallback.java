/*
 * Zero-argument callback bound to a BudgetViewModel, with actionId choosing the effect. Ids 0 to 5
 * hand a fixed singleton object to one of the view model's state holders through j. The remaining
 * ids call loadMonth, shiftMonth or resetToCurrentMonth. Each caller builds its own instance with
 * its id, and invoke always returns Unit.
 */
package app.ui.budget;

import app.functions.ZeroArgFunction;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScreenActionCallback implements ZeroArgFunction {
    /**
     * Must lie in 0 to 11 to select a listed action; any other value falls through to default and
     * calls resetToCurrentMonth.
     */
    public final int actionId;
    public final BudgetViewModel viewModel;

    public ScreenActionCallback(BudgetViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        BudgetViewModel budgetViewModel = this.viewModel;
        switch (this.actionId) {
            case 0:
                // Ids 0 and 1 both write DialogState.INSTANCE to amountState, and ids 3 and 4 both
                // write EmptyTarget.INSTANCE to categoryState.
                AmountState.Hidden value = AmountState.Hidden.INSTANCE;
                MutableStateFlow mutableStateFlow = budgetViewModel.amountState;
                // j receives null as its first argument and the singleton as its second, the same
                // pattern in cases 0 to 5.
                mutableStateFlow.setValue(value);
                return Unit.INSTANCE;
            case 1:
                AmountState.Hidden value2 = AmountState.Hidden.INSTANCE;
                MutableStateFlow mutableStateFlow2 = budgetViewModel.amountState;
                mutableStateFlow2.setValue(value2);
                return Unit.INSTANCE;
            case 2:
                EmptyTarget value3 = EmptyTarget.INSTANCE;
                MutableStateFlow mutableStateFlow3 = budgetViewModel.limitState;
                mutableStateFlow3.setValue(value3);
                return Unit.INSTANCE;
            case 3:
                EmptyTarget value4 = EmptyTarget.INSTANCE;
                MutableStateFlow mutableStateFlow4 = budgetViewModel.categoryState;
                mutableStateFlow4.setValue(value4);
                return Unit.INSTANCE;
            case 4:
                EmptyTarget value5 = EmptyTarget.INSTANCE;
                MutableStateFlow mutableStateFlow5 = budgetViewModel.categoryState;
                mutableStateFlow5.setValue(value5);
                return Unit.INSTANCE;
            case 5:
                AssigneeFilter value6 = AssigneeFilter.INSTANCE;
                MutableStateFlow mutableStateFlow6 = budgetViewModel.descriptionState;
                mutableStateFlow6.setValue(value6);
                return Unit.INSTANCE;
            case 6:
                // Which month is reloaded is decided inside loadMonth, not here.
                budgetViewModel.loadMonth();
                return Unit.INSTANCE;
            case 7:
                // Ids 7 and 10 pass -1 to shiftMonth and ids 8 and 11 pass 1, so each pair behaves
                // identically.
                budgetViewModel.shiftMonth(-1);
                return Unit.INSTANCE;
            case 8:
                budgetViewModel.shiftMonth(1);
                return Unit.INSTANCE;
            case 9:
                // Id 9 and every unlisted id end in resetToCurrentMonth.
                budgetViewModel.resetToCurrentMonth();
                return Unit.INSTANCE;
            case 10:
                budgetViewModel.shiftMonth(-1);
                return Unit.INSTANCE;
            case 11:
                budgetViewModel.shiftMonth(1);
                return Unit.INSTANCE;
            default:
                budgetViewModel.resetToCurrentMonth();
                return Unit.INSTANCE;
        }
    }
}
