/*
 * Holds the single composable lambda for the main screen, wrapping MainScreenLambda under key
 * -499219872 as an untracked lambda.
 */
package app.di;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainActivityComposables {
    public static final ComposableLambda mainScreenLambda = ComposableLambdaKt.composableLambdaInstance(-499219872, false, MainScreenLambda.INSTANCE);
}
