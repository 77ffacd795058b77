/*
 * Holds seven composable lambdas, each built once when the class loads and kept in a static field
 * so every use gets the same instance. Each one wraps either a singleton INSTANCE or a lambda
 * returned by a getter. Each is created with a fixed integer key and the tracked flag set to
 * false.
 */
package app.ui.assets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Cached composable lambda instances. */
public abstract class AssetComposables {
    public static final ComposableLambda addObjectIcon = ComposableLambdaKt.composableLambdaInstance(-363723939, false, AddObjectIconComposable.INSTANCE);
    public static final ComposableLambda realEstateLabel = ComposableLambdaKt.composableLambdaInstance(1069704110, false, RealEstateLabelComposable.INSTANCE);
    public static final ComposableLambda carLabel = ComposableLambdaKt.composableLambdaInstance(-1300451547, false, CarLabelComposable.INSTANCE);
    /**
     * From this entry down, the body comes from a getter on another class rather than from an
     * INSTANCE field.
     */
    public static final ComposableLambda cancelText = ComposableLambdaKt.composableLambdaInstance(886085573, false, CancelTextLambdaKt.getCancelTextLambda());
    public static final ComposableLambda cancelTextAlt = ComposableLambdaKt.composableLambdaInstance(-1955343137, false, CancelTextLambdaAltKt.getCancelTextLambdaAlt());
    public static final ComposableLambda deleteText = ComposableLambdaKt.composableLambdaInstance(-1418105276, false, DeleteTextLambdaKt.getDeleteTextLambda());
    public static final ComposableLambda cancelTextBis = ComposableLambdaKt.composableLambdaInstance(-1079817726, false, CancelTextLambdaBisKt.getCancelTextLambdaBis());
}
