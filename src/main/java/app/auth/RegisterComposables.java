/*
 * Builds two untracked composable lambda singletons once, at class initialization, each wrapping a
 * shared stateless content object under its own fixed key.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RegisterComposables {
    public static final ComposableLambda registerDefaultLambda;
    public static final ComposableLambda registerErrorLambda;

    static {
        registerDefaultLambda = ComposableLambdaKt.composableLambdaInstance(2085412243, false, ReLoginButtonLambda.INSTANCE);
        registerErrorLambda = ComposableLambdaKt.composableLambdaInstance(2081842808, false, PasswordLoginButtonLambda.INSTANCE);
    }
}
