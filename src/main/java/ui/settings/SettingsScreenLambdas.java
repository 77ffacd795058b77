/*
 * Holds thirteen composable lambdas for the settings screen. Each is created once, at class load,
 * by wrapping a lambda from EditorDetails, ButtonLabelContent, CancelButtonLabel3 or
 * CancelButtonContent5. Every wrapper has its own fixed key and is untracked, so callers that pass
 * these fields hand Compose the same instance on each composition instead of allocating a new
 * lambda.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsScreenLambdas {
    /**
     * Reading another class's static field here makes Java initialise that class first, so each
     * wrapped block exists before its wrapper is created.
     */
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(643815320, false, EditorDetails.screenLambdaA);
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-1460337171, false, ButtonLabelContent.screenLambdaB);
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(1331220469, false, ButtonLabelContent.screenLambdaC);
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(-1918703120, false, ButtonLabelContent.screenLambdaD);
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(-1937912697, false, ButtonLabelContent.screenLambdaE);
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(1631127554, false, EditorDetails.screenLambdaF);
    public static final ComposableLambda lambdaG = ComposableLambdaKt.composableLambdaInstance(-1378279120, false, EditorDetails.screenLambdaG);
    /**
     * CancelButtonLabel3 and CancelButtonContent5 supply their own shared instances, not fields of
     * EditorDetails or ButtonLabelContent.
     */
    public static final ComposableLambda lambdaH = ComposableLambdaKt.composableLambdaInstance(1778915010, false, CancelButtonLabel3.instance);
    public static final ComposableLambda lambdaI = ComposableLambdaKt.composableLambdaInstance(-1091766941, false, EditorDetails.screenLambdaI);
    public static final ComposableLambda lambdaJ = ComposableLambdaKt.composableLambdaInstance(416832702, false, EditorDetails.screenLambdaJ);

    public static final ComposableLambda lambdaK = ComposableLambdaKt.composableLambdaInstance(868486580, false, CancelButtonContent5.INSTANCE);

    public static final ComposableLambda lambdaL = ComposableLambdaKt.composableLambdaInstance(-244250262, false, ButtonLabelContent.screenLambdaL);

    public static final ComposableLambda lambdaM = ComposableLambdaKt.composableLambdaInstance(1339270739, false, ButtonLabelContent.screenLambdaM);
}
