package app.auth;

/**
 * Variant 0 clears loading, 1 sets it, and any other value resets two fields of the ui state.
 */
public final class CallbackAction implements U0.a_2 {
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
                return H0.C_2.a;
            case 1:
                this.viewModel.setLoading(true);
                return H0.C_2.a;
            default:
                // Mask 8119 leaves only bits 3 and 6 clear, so just the fourth and seventh fields
                // become null and the rest are kept.
                i1.h0_2 mutableStateFlow = this.viewModel.uiState;
                // copy() with a default-argument mask: only the fields not masked take the values given here.
                mutableStateFlow.j(null, LoginState.copy$default((LoginState) mutableStateFlow.getValue(), null, null, false, null, null, 0L, null, false, null, false, false, null, null, 8119));
                return H0.C_2.a;
        }
    }
}
