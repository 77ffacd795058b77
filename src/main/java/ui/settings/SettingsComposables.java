/*
 * Holds four composable lambdas built once when the class loads, each wrapping a singleton content
 * object under its own fixed key. The false argument marks them as not tracked, so each one serves
 * every caller that shares it.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-640456006, false, FamilyItemLambda.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-317177053, false, ToggleItemCoroutine.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-81007230, false, InviteFriendsItem.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1200849776, false, CloseButtonContent.INSTANCE);
}
