/*
 * Wraps four singleton composable bodies as ComposableLambda instances under fixed keys, each
 * created with the tracked flag set to false. The keys of updateBannerCloseIcon and
 * errorBannerCloseIcon equal the trace keys their bodies report.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RootScaffoldSingletons {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1148137839, false, RootScaffoldFirstLambda.INSTANCE);
    public static final ComposableLambda updateBannerCloseIcon = ComposableLambdaKt.composableLambdaInstance(-2041919095, false, UpdateBannerCloseIcon.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1618255401, false, RootScaffoldThirdLambda.INSTANCE);
    public static final ComposableLambda errorBannerCloseIcon = ComposableLambdaKt.composableLambdaInstance(-2138431396, false, ErrorBannerCloseIcon.INSTANCE);
}
