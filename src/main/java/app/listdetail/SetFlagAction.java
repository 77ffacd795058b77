/*
 * Zero-argument action bound to a ListDetailViewModel. Kind 0 or 1 writes false or true into the
 * view model's loadingStateMutable flow, and any other kind calls loadLists. Each call returns
 * Unit.
 */
package app.listdetail;

import app.functions.ZeroArgFunction;

public final class SetFlagAction implements ZeroArgFunction {
    public final int kind;
    public final ListDetailViewModel viewModel;

    public SetFlagAction(ListDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ListDetailViewModel viewModel = this.viewModel;
        // kind 0 stores false, kind 1 stores true, any other kind calls loadLists
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.loadingStateMutable;
                // Calling getClass() on a null field throws NullPointerException here, before
                // setValue is reached.
                mutableStateFlow.getClass();
                // Storing the value the flow already holds does not notify collectors, since a
                // StateFlow emits only on change.
                mutableStateFlow.setValue(bool);
                return kotlin.Unit.INSTANCE;
            case 1:
                Boolean bool2 = Boolean.TRUE;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = viewModel.loadingStateMutable;
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(bool2);
                return kotlin.Unit.INSTANCE;
            default:
                viewModel.loadLists();
                return kotlin.Unit.INSTANCE;
        }
    }
}
