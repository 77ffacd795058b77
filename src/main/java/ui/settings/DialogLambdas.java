/*
 * Holds one shared composable lambda, created once at class load, that wraps the
 * CopyLabelComposable instance so callers reuse it.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogLambdas {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-1366118716, false, CopyLabelComposable.instance);
}
