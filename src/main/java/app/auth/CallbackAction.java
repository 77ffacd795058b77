/*
 * Runs one of three actions on a LoginViewModel, chosen by the captured variant: 0 clears the
 * loading flag, 1 sets it, and any other value clears two fields of the UI state.
 */
package app.auth;

public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final LoginViewModel viewModel;

    public CallbackAction(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.setLoading(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.setLoading(true);
                return kotlin.Unit.INSTANCE;
            default:
                // Reads the current state and writes back a copy. Mask 8119 has only bits 3 and 6
                // clear, so only the fourth and seventh fields change, both to null.
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                // copy() with a default-argument mask: only the fields not masked take the values given here.
                mutableStateFlow.setValue(LoginState.copy$default((LoginState) mutableStateFlow.getValue(), null, null, false, null, null, 0L, null, false, null, false, false, null, null, 8119));
                return kotlin.Unit.INSTANCE;
        }
    }
}
