/*
 * Holds the suspended state of LoginViewModel.onLoginSuccess for one view model. On resume it
 * records the incoming value, flags the label, and calls that function again with itself so that
 * it continues.
 */
package app.auth;

import app.coroutines.impl.InterceptedContinuation;

public final class SuspendInvokeContinuation extends InterceptedContinuation {

    public LoginViewModel savedViewModel;

    public Object result;

    public int label;

    public final LoginViewModel viewModel;

    public SuspendInvokeContinuation(LoginViewModel viewModel, InterceptedContinuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so that the re-entered function can read the resumed value.
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.onLoginSuccess(this.viewModel, null, this);
    }
}
