/*
 * Holds one ComposableLambda per stateless content body used by the calendar screens, each
 * wrapping a singleton body object under its own integer key. Static fields are built once when
 * the class initializes, so every call site receives the same instance. Compose can then treat
 * those content slots as unchanged between recompositions instead of seeing a new lambda each
 * time. The class is abstract and only its static fields are read.
 */
package app.calendar.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda instances, each bound to its fixed composition key.
public abstract class ComposeLambdaHolder {
    /**
     * The false flag marks the lambda as untracked: its body object never changes, so no
     * recomposition scope has to follow updates to it. The integer key identifies the lambda's
     * group in the composition, which is why each field carries its own value.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(580441597, false, AddEventIconLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1660119751, false, CopyButtonLabel.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1711977248, false, SendButtonLabel.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(65149079, false, CloseButtonLabel.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-676390208, false, CalendarLinkLabelLambda.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1410200028, false, ReissueButtonLabel.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1668276371, false, ErrorButtonLabel.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1089648057, false, CloseButtonLabel2.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-825134850, false, AddressExistsLabelLambda.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1120481980, false, CalendarTextButtonOne.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1647876030, false, CalendarTextButtonTwo.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-489832253, false, ReissueAddressTextLambda.INSTANCE);
    /**
     * This entry reads the INSTANCE_1 field of SwitchComposableLambda, while the other entries
     * read INSTANCE, so renaming that field must be mirrored here.
     */
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-226135228, false, SwitchComposableLambda.INSTANCE_1);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1718079765, false, CalendarProgressContent.INSTANCE);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-507820473, false, PreviousMonthIconLambda.INSTANCE);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1420238014, false, NextMonthIconLambda.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1236889250, false, CalendarTextButtonThree.INSTANCE);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-1329038546, false, CalendarAddButtonContent.INSTANCE);
    /**
     * Referencing a field initializes the whole class, which builds all nineteen lambdas at once.
     */
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-936178390, false, PersonalLabelLambda2.INSTANCE);
}
