/*
 * Holds eleven static ComposableLambda wrappers, each built once when the class initializes by
 * pairing a fixed integer key with a body object. The class is abstract and has no instance
 * members, so it is used only through these static fields.
 */
package app.ui.tasks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TaskDetailComposables2 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1113590603, false, BackIconLambda.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-595812772, false, ShareIconLambda.instance);

    /**
     * These keys match the trace keys used inside the wrapped bodies: -429831172 in
     * NewSubtaskTitleLambda and -1996702567 in AddIconLambda.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-429831172, false, NewSubtaskTitleLambda.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1996702567, false, AddIconLambda.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1500245143, false, MarkCompletedLabel.instance);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1014465589, false, ChangeStatusLabel.instance);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1890199728, false, DeleteTaskButtonLambda.instance);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-776891382, false, DeleteTextLambda.instance);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-268112568, false, CancelButtonText.instance);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-2105036829, false, DeleteConfirmTextLambda.instance);
    /**
     * lambda11 reads TaskItemComposables.lambda3, so first access to this class also initializes
     * TaskItemComposables if that has not already happened.
     */
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1850647422, false, TaskItemComposables.lambda3);
}
