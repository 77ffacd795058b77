/*
 * Builds one ComposableLambda wrapper for each stateless content lambda when the class loads, so
 * screens pass the same objects on every composition. Each field pairs a fixed integer key with a
 * singleton body. The key equals the number that body passes to traceEventStart; for example,
 * 794925635 is both EVENT_TITLE_LABEL's key and the trace key of SwitchComposableLambda index 1.
 * Every wrapper is created with tracked set to false, so the runtime does not track reads of the
 * lambda itself. Changing a key would make an existing composition treat the slot as new content.
 */
package app.calendar.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable-лямбды без захваченных значений, созданные один раз. */
public abstract class ComposableSingletons {
    /**
     * Wraps SwitchComposableLambda index 1. The body is picked by that index, not by this field's
     * name.
     */
    public static final ComposableLambda EVENT_TITLE_LABEL = ComposableLambdaKt.composableLambdaInstance(794925635, false, SwitchComposableLambda.TITLE_LABEL);
    /**
     * Wraps index 2, which shows a one-line text label set up the same way as index 1.
     */
    public static final ComposableLambda EVENT_NOTE_LABEL = ComposableLambdaKt.composableLambdaInstance(811265914, false, SwitchComposableLambda.NOTE_LABEL);
    public static final ComposableLambda SHARE_ICON = ComposableLambdaKt.composableLambdaInstance(-766241978, false, ShareIconLambda.INSTANCE);
    public static final ComposableLambda DELETE_ICON = ComposableLambdaKt.composableLambdaInstance(1082818749, false, DeleteIconLambda.INSTANCE);
    public static final ComposableLambda CANCEL_BUTTON = ComposableLambdaKt.composableLambdaInstance(-830942645, false, CancelButtonLambda.INSTANCE);
    public static final ComposableLambda SAVE_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(-860544706, false, SaveButtonLabel.INSTANCE);
    public static final ComposableLambda THIS_AND_FOLLOWING_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(837299987, false, ThisAndFollowingButtonLabel.INSTANCE);
    public static final ComposableLambda WHOLE_SERIES_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(1705571978, false, WholeSeriesButtonLabel.INSTANCE);
    public static final ComposableLambda CANCEL_BUTTON_CONTENT4 = ComposableLambdaKt.composableLambdaInstance(-1348200209, false, CancelButtonContent4.INSTANCE);
    /**
     * From here to DELETE_ICON18, the bodies expose a lowercase instance field rather than
     * INSTANCE; only the spelling differs.
     */
    public static final ComposableLambda CLEAR_END_ICON = ComposableLambdaKt.composableLambdaInstance(801500444, false, ClearEndIconLambda.instance);
    public static final ComposableLambda EVENT_EDIT_OK_BUTTON = ComposableLambdaKt.composableLambdaInstance(-1197294275, false, EventEditOkButton.instance);
    public static final ComposableLambda EVENT_EDIT_CANCEL_BUTTON = ComposableLambdaKt.composableLambdaInstance(560332863, false, EventEditCancelButton.instance);
    public static final ComposableLambda DIALOG_OK_BUTTON = ComposableLambdaKt.composableLambdaInstance(2123389193, false, DialogOkButton.instance);
    public static final ComposableLambda CANCEL_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(1858741703, false, CancelButtonLabel.instance);
    public static final ComposableLambda TEXT_LAMBDA15 = ComposableLambdaKt.composableLambdaInstance(133584937, false, TextLambda15.instance);
    public static final ComposableLambda TEXT_LAMBDA16 = ComposableLambdaKt.composableLambdaInstance(854992146, false, TextLambda16.instance);
    public static final ComposableLambda TEXT_LAMBDA17 = ComposableLambdaKt.composableLambdaInstance(-554197394, false, TextLambda17.instance);
    public static final ComposableLambda DELETE_ICON18 = ComposableLambdaKt.composableLambdaInstance(-1268857012, false, DeleteIconLambda18.instance);
    public static final ComposableLambda CATEGORY_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1063333391, false, CategoryButtonContent.INSTANCE);
    public static final ComposableLambda DELETE_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-939503200, false, DeleteButtonContent.INSTANCE);
    public static final ComposableLambda CANCEL_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1603495518, false, CancelButtonContent.INSTANCE);
    public static final ComposableLambda DELETE_CATEGORY_TEXT = ComposableLambdaKt.composableLambdaInstance(-1726694873, false, DeleteCategoryTextLambda.INSTANCE);
    /**
     * Index 3 draws the same text as index 1 under its own key, so the two labels form separate
     * composition groups.
     */
    public static final ComposableLambda EVENT_TITLE_LABEL_SECOND = ComposableLambdaKt.composableLambdaInstance(-115607240, false, SwitchComposableLambda.TITLE_LABEL_SECOND);
    public static final ComposableLambda SECTIONS_EXAMPLE_TEXT = ComposableLambdaKt.composableLambdaInstance(-952402183, false, SectionsExampleTextLambda.INSTANCE);
    public static final ComposableLambda CREATE_CATEGORY_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-579720840, false, CreateCategoryButtonContent.INSTANCE);
    public static final ComposableLambda CANCEL_BUTTON_CONTENT2 = ComposableLambdaKt.composableLambdaInstance(1473258465, false, CancelButtonContent2.INSTANCE);
    public static final ComposableLambda REMOVE_ICON = ComposableLambdaKt.composableLambdaInstance(-1439587689, false, RemoveIconLambda.INSTANCE);
    public static final ComposableLambda GIFT_EXAMPLE_TEXT = ComposableLambdaKt.composableLambdaInstance(-1674523059, false, GiftExampleTextLambda.INSTANCE);
    public static final ComposableLambda ADD_TASK_ICON = ComposableLambdaKt.composableLambdaInstance(-2064573708, false, AddTaskIconLambda.INSTANCE);
    /**
     * Index 4 only runs trace calls and emits no UI, so composing it adds an empty group.
     */
    public static final ComposableLambda EMPTY_SLOT = ComposableLambdaKt.composableLambdaInstance(688892660, false, SwitchComposableLambda.EMPTY_SLOT);
    public static final ComposableLambda FAMILY_LABEL = ComposableLambdaKt.composableLambdaInstance(-1026705931, false, FamilyLabelLambda.INSTANCE);
    /**
     * Index 5 is also empty, with a key different from EMPTY_SLOT.
     */
    public static final ComposableLambda EMPTY_SLOT_SECOND = ComposableLambdaKt.composableLambdaInstance(1350263389, false, SwitchComposableLambda.EMPTY_SLOT_SECOND);
    public static final ComposableLambda PERSONAL_LABEL = ComposableLambdaKt.composableLambdaInstance(1927459102, false, PersonalLabelLambda.INSTANCE);
    /**
     * Index 6 is reached through the switch's default branch, so it is also what any out-of-range
     * index would run.
     */
    public static final ComposableLambda EVERY_N_LABEL = ComposableLambdaKt.composableLambdaInstance(1456318066, false, SwitchComposableLambda.EVERY_N_LABEL);
    public static final ComposableLambda RESET_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-570411081, false, ResetButtonContent.INSTANCE);
    public static final ComposableLambda OK_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1275461457, false, OkButtonContent.INSTANCE);
    /**
     * Declared last, so it is initialised after all the other wrappers in textual order.
     */
    public static final ComposableLambda CANCEL_BUTTON_CONTENT3 = ComposableLambdaKt.composableLambdaInstance(-1185401167, false, CancelButtonContent3.INSTANCE);
}
