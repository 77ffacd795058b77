/*
 * Builds shared Compose lambda wrappers once, when the class loads, for fixed pieces of the menu
 * screens: text labels, delete icons and buttons. The static block fills each public field by
 * wrapping either a stateless Function2 singleton or a lambda fetched from a getter. Every caller
 * then reuses the same wrapper rather than allocating one per composition. The only ordering is
 * class initialization itself.
 */
package menu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda dishLabelContent;
    public static final ComposableLambda sauceLabelContent;
    public static final ComposableLambda deleteErrorIconContent;
    public static final ComposableLambda mealLabelContent;
    public static final ComposableLambda mealActionContent;
    public static final ComposableLambda headerContent;
    public static final ComposableLambda listItemContent;
    public static final ComposableLambda deleteDishTitleContent;
    public static final ComposableLambda noCookLabelContent;
    public static final ComposableLambda emptyStateContent;
    public static final ComposableLambda productLabelContent;
    public static final ComposableLambda quantityLabelContent;
    public static final ComposableLambda deleteIconContent;

    static {
        // The three label fields share MenuLabelLambda singletons that differ only by kind: 0
        // here, 2 for the sauce label and 1 for the product label.
        dishLabelContent = ComposableLambdaKt.composableLambdaInstance(-1038175555, false, MenuLabelLambda.dishLabel);
        sauceLabelContent = ComposableLambdaKt.composableLambdaInstance(364529062, false, MenuLabelLambda.sauceLabel);
        // Differs from deleteIconContent in that its icon is tinted with the theme's error color
        // and has a shorter content description.
        deleteErrorIconContent = ComposableLambdaKt.composableLambdaInstance(830811920, false, DeleteErrorIconLambda.INSTANCE);
        // Five fields, this one and the next three plus emptyStateContent, wrap lambdas returned
        // by getters rather than INSTANCE singletons; go by the getter called, not the field name:
        // this one holds the lambda from getCancelButtonLambda().
        mealLabelContent = ComposableLambdaKt.composableLambdaInstance(1949418475, false, CancelButtonLambdaKt.getCancelButtonLambda());
        mealActionContent = ComposableLambdaKt.composableLambdaInstance(-1641476584, false, SaveButtonLambdaKt.getSaveButtonLambda());
        headerContent = ComposableLambdaKt.composableLambdaInstance(-600597342, false, DeleteButtonLambdaKt.getDeleteButtonLambda());
        listItemContent = ComposableLambdaKt.composableLambdaInstance(1613786276, false, CancelDialogButtonLambdaKt.getCancelDialogButtonLambda());
        deleteDishTitleContent = ComposableLambdaKt.composableLambdaInstance(-2104237783, false, DeleteDishLabelLambda.INSTANCE);
        noCookLabelContent = ComposableLambdaKt.composableLambdaInstance(1689766264, false, NoCookLabelLambda.INSTANCE);
        emptyStateContent = ComposableLambdaKt.composableLambdaInstance(470089775, false, AddProductButtonLambdaKt.getAddProductButtonLambda());
        productLabelContent = ComposableLambdaKt.composableLambdaInstance(1695391805, false, MenuLabelLambda.productLabel);
        quantityLabelContent = ComposableLambdaKt.composableLambdaInstance(-533655642, false, QuantityLabelLambda.INSTANCE);
        deleteIconContent = ComposableLambdaKt.composableLambdaInstance(-1347282150, false, DeleteIconLambda.INSTANCE);
    }
}
