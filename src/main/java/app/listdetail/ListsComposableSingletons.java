/*
 * Static holders for the composable lambdas of the lists screen, built once at class load and
 * shared by every composition that reads them. Five fields wrap bodies shown in this package:
 * three search-related icons, the create-list icon and the delete question text.
 */
package app.listdetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListsComposableSingletons {
    public static final ComposableLambda ListsLambdaA = ComposableLambdaKt.composableLambdaInstance(-1459030897, false, SharedLambdas.lambdaI);
    /**
     * SearchIconLambda and SearchLabelIconLambda draw the same Search vector. The first has no
     * content description and the second has "Поиск", so only the second is announced by
     * accessibility services.
     */
    public static final ComposableLambda SearchIconLambda = ComposableLambdaKt.composableLambdaInstance(-1886300626, false, SearchIconComposable.INSTANCE);
    public static final ComposableLambda CloseSearchIconLambda = ComposableLambdaKt.composableLambdaInstance(1304639696, false, CloseSearchIconComposable.INSTANCE);
    public static final ComposableLambda SearchLabelIconLambda = ComposableLambdaKt.composableLambdaInstance(-2124099972, false, SearchLabelIconComposable.INSTANCE);
    public static final ComposableLambda CreateListIconLambda = ComposableLambdaKt.composableLambdaInstance(-1065045058, false, CreateListIconComposable.INSTANCE);
    public static final ComposableLambda ListsLambdaF = ComposableLambdaKt.composableLambdaInstance(410595513, false, DeleteButtonLambda.instance);
    public static final ComposableLambda ListsLambdaG = ComposableLambdaKt.composableLambdaInstance(624212599, false, ListsCancelButtonLambda.instance);
    /**
     * Key 499324498 matches the trace key inside DeleteListTextComposable.
     */
    public static final ComposableLambda DeleteListTextLambda = ComposableLambdaKt.composableLambdaInstance(499324498, false, DeleteListTextComposable.INSTANCE);
    public static final ComposableLambda ListsLambdaI = ComposableLambdaKt.composableLambdaInstance(1456186455, false, CancelButtonContent.instance);
}
