/*
 * Holds a click callback and a string and draws one of two Compose contents when invoked with a
 * Composer and its changed-bits int. kind, fixed by the constructor called, picks the branch; the
 * two constructors differ only in argument order. Both branches skip when the composer allows it
 * and record trace events only while tracing is on.
 */
package app.notes;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.search.LoginResponseCoroutine;

// Compose content lambdas: share-format dialog text button (kind 0) and search field icon button (kind 1)
public final class ActionLambda implements Function2 {
    /**
     * Set only by the constructors to 0 or 1; invoke treats every value other than 0 as 1.
     */
    public final int kind;
    public final Function0 onClick;
    public final String text;

    public ActionLambda(Function0 onClick, String text) {
        this.kind = 0;
        this.onClick = onClick;
        this.text = text;
    }

    public ActionLambda(String text, Function0 onClick) {
        this.kind = 1;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg0;
                int intValue = ((Number) arg1).intValue();
                // Low two bits equal to 2 mean no inputs changed, so a composer that is skipping
                // can reuse the previous output.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1580650584, intValue, -1, "ru.drabetra.klubochek.ui.screens.notes.ShareFormatChooserDialog.<anonymous> (PersonalScreen.kt:613)");
                    }
                    // Wraps the text in a TextButtonLabel lambda remembered under a fixed key, so
                    // recomposition reuses it; it becomes the button's content.
                    ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(710727291, true, new TextButtonLabel(this.text), composer, 54);
                    Function0 zeroArgFunction = this.onClick;
                    // onClick goes straight to TextButton; the nulls and the trailing mask leave
                    // the other parameters at their defaults.
                    ButtonKt.TextButton(zeroArgFunction, null, false, null, null, null, null, null, null, composableLambdaRememberComposableLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg0;
                int intValue2 = ((Number) arg1).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1980205460, intValue2, -1, "ru.drabetra.klubochek.ui.screens.search.SearchField.<anonymous> (SearchScreen.kt:162)");
                    }
                    String str = this.text;
                    // The icon button is emitted only when text is non-empty; with empty text the
                    // branch draws nothing.
                    if (str.length() > 0) {
                        ComposableLambda composableLambda = LoginResponseCoroutine.icon;
                        IconButtonKt.IconButton(this.onClick, null, false, null, null, composableLambda, composer2, 196608, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
