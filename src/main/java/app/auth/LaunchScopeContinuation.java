/*
 * Coroutine body that, when run, passes a new ForgotRequestLambda built for the same view model to
 * app.resume.A_2.v. create copies the view model into a fresh instance bound to the new
 * completion, and invoke builds one that way and runs invokeSuspend on it at once.
 */
package app.auth;

public final class LaunchScopeContinuation extends N0.i_2 implements U0.e_2 {
    public LaunchScopeContinuation(AuthViewModel viewModel, L0.d_2 continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final AuthViewModel viewModel;

    @Override
    public final L0.d_2 create(Object value, L0.d_2 completion) {
        return new LaunchScopeContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchScopeContinuation) create((f1.y_2) scope, (L0.d_2) continuation)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        final AuthViewModel vm = viewModel;
        // Starts the request in the view model's scope; mask 3 leaves both null arguments at their defaults.
        app.resume.A_2.v(
            androidx.lifecycle.Q.i(vm), null, null,
            new ForgotRequestLambda(vm, null), 3
        );
        return H0.C_2.a;
    }
}
