/*
 * Holds ten shared ComposableLambda objects for the settings screen, each created once at class
 * initialization with tracking off. The bodies come from SettingsLambdaBodies, SharedLambdaBodies
 * or single-instance body classes, so callers reuse the same lambda objects across compositions.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    /**
     * The ten keys in this holder are all distinct, and a new entry needs a distinct key as well.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1061045968, false, SettingsLambdaBodies.settingsLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-316353287, false, SettingsLambda2Body.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1770678568, false, SettingsLambdaBodies.settingsLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-2067180663, false, SettingsLambda4Body.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1187494794, false, SettingsLambda5Body.INSTANCE);
    /**
     * lambda6 takes its body from SharedLambdaBodies, the same holder that several subscription
     * tab lambdas use.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-2109911629, false, SharedLambdaBodies.settingsLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(2070622444, false, SettingsLambda7Body.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1519646538, false, SettingsLambda8Body.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1367594808, false, SettingsLambda9Body.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-446345410, false, SettingsLambdaBodies.settingsLambda10);
}
