/*
 * Exposes one untracked ComposableLambda, built once from AuthUiState.ScaffoldLambdaSource under a
 * fixed key.
 */
package app.ui.scaffold;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1031786907, false, AuthUiState.ScaffoldLambdaSource);
}
