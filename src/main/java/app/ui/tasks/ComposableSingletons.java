/*
 * Holds sixteen static ComposableLambda objects, each made once at class initialization by
 * composableLambdaInstance from a fixed integer key and a stateless body, so every user shares the
 * same instance. All of them pass false as the tracked flag. The class is abstract and has only
 * static members, so it serves purely as a holder.
 */
package app.ui.tasks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Each key matches the one its body passes to traceEventStart, for example -486527824 for
     * ComposableAddIcon and -673025907 for ComposableEllipsisText, so a key and its body's trace
     * key should change together.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(
            -2136372456, false, SearchIconLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(
            1901736143, false, TemplatesIconLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(
            -486527824, false, ComposableAddIcon.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(
            -1100457950, false, ShowCompletedButtonLabel.INSTANCE);
    /**
     * Lambdas 5, 6 and 8 take their bodies from fields of TaskLambdas rather than from an INSTANCE
     * singleton.
     */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(
            710283029, false, TaskLambdas.lambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(
            1475374924, false, TaskLambdas.lambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(
            -673025907, false, ComposableEllipsisText.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(
            -1886465309, false, TaskLambdas.lambda8);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(
            1555838450, false, SpacerItemComposable.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(
            -210353350, false, CancelButtonContent.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(
            -146868413, false, CloseButtonContent.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(
            -716059172, false, TemplatesTitleLambda.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(
            166692093, false, DeleteButtonContent.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(
            1069612671, false, CancelDialogButtonContent.INSTANCE);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(
            2095282884, false, DeleteTemplateTextLambda.INSTANCE);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(
            699996483, false, DeleteTemplateIconLambda.INSTANCE);
}
