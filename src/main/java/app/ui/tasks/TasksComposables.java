/*
 * Holds eleven static ComposableLambda wrappers, each created once at class initialization from a
 * fixed key and a body object. Seven of them wrap fields taken from TaskItemComposables. The other
 * four wrap the CancelTextButtonLambda, ResetTextButtonLambda, OkButtonComposable and
 * CancelButtonComposable singletons.
 */
package app.ui.tasks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TasksComposables {
    /**
     * Field numbers here do not follow the numbers of the wrapped fields: lambda1 wraps
     * TaskItemComposables.lambda4, and lambda10 wraps lambda5.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1538388201, false, TaskItemComposables.lambda4);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1508670990, false, TaskItemComposables.lambda7);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1640455616, false, TaskItemComposables.lambda8);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1139803287, false, TaskItemComposables.lambda9);
    /**
     * Reading any field initializes all eleven, together with every class they reference.
     */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(369170985, false, CancelTextButtonLambda.instance);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(731449012, false, TaskItemComposables.lambda10);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-411429887, false, ResetTextButtonLambda.instance);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(2005198097, false, OkButtonComposable.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(2074845971, false, CancelButtonComposable.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1740414901, false, TaskItemComposables.lambda5);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(2010032883, false, TaskItemComposables.lambda6);
}
