/*
 * Holds six shared composable lambdas. Each is built once, when the class loads, by wrapping an
 * existing lambda instance (from NotificationsTabLambda, EditorDetails, ButtonLabelContent,
 * UnlinkButtonLabel, SendNowLabel or ReadAllButtonLabel) with its own fixed key and tracking
 * turned off. Screens therefore pass the same objects on every composition.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables3 {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-818289034, false, NotificationsTabLambda.INSTANCE);
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-831275052, false, EditorDetails.composablesLambdaB);

    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(1719544336, false, ButtonLabelContent.composablesLambdaC);

    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(-77564628, false, UnlinkButtonLabel.INSTANCE);

    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(-370129020, false, SendNowLabel.instance);

    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(-1719575891, false, ReadAllButtonLabel.instance);
}
