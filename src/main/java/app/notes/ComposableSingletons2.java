/*
 * Static ComposableLambda wrappers, one per stateless content lambda, each built once when the
 * class initializes and then shared by every caller. Each wraps its lambda's singleton under a
 * fixed key with tracking off.
 */
package app.notes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose singleton lambdas of the notes screen.
public abstract class ComposableSingletons2 {

    public static final ComposableLambda plainLambda =
        ComposableLambdaKt.composableLambdaInstance(1838360485, false, PreviewLambdaA.plainContent);

    public static final ComposableLambda emptyLambda =
        ComposableLambdaKt.composableLambdaInstance(1703777796, false, SearchIconLambda.INSTANCE);

    public static final ComposableLambda sectionLambda =
        ComposableLambdaKt.composableLambdaInstance(-1258326234, false, CloseIconLambda.INSTANCE);

    public static final ComposableLambda listLambda =
        ComposableLambdaKt.composableLambdaInstance(1997347794, false, SearchLabelIconLambda.INSTANCE);

    public static final ComposableLambda chipLambda =
        ComposableLambdaKt.composableLambdaInstance(961054612, false, AddIconLambda.INSTANCE);

    public static final ComposableLambda headerLambda =
        ComposableLambdaKt.composableLambdaInstance(1574193026, false, CancelButtonLabel2.INSTANCE);

    public static final ComposableLambda iconLambda =
        ComposableLambdaKt.composableLambdaInstance(-1635932302, false, DeleteButtonLabel.INSTANCE);

    public static final ComposableLambda buttonLambda =
        ComposableLambdaKt.composableLambdaInstance(523151792, false, DismissButtonLabel.INSTANCE);

    // "Delete note?" dialog title
    public static final ComposableLambda deleteLambda =
        ComposableLambdaKt.composableLambdaInstance(-1205087541, false, DeleteConfirmLambda.instance);

}
