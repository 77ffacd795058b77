/*
 * Holds one shared ComposableLambda, built once at class initialization around
 * SettingsLambdaBodies.dangerZoneLambda1 with tracking off.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DangerZoneLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-523139245, false, SettingsLambdaBodies.dangerZoneLambda1);
}
