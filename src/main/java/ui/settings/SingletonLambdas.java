/*
 * Holds one shared composable lambda, built once at class load, that wraps the CloseButtonText2
 * instance.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SingletonLambdas {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(1542618674, false, CloseButtonText2.INSTANCE);
}
