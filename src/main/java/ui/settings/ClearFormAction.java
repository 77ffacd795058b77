/*
 * No-argument callback that closes a form: it sets the visibility state to false, sets both field
 * states to the empty string, and returns Unit.
 */
package ui.settings;

import androidx.compose.runtime.MutableState;
import U0.Function0;

public final class ClearFormAction implements Function0 {
    /**
     * Selects a branch in invoke, but each branch, including default for any other value, makes
     * the same three writes, so every int gives the same result.
     */
    public final int variant;

    public final MutableState visible;

    public final MutableState firstField;

    public final MutableState secondField;

    public ClearFormAction(MutableState visible, MutableState firstField, MutableState secondField, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override // U0.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The visibility flag is written before the fields are emptied. All three are
                // Compose snapshot states, so composables reading them are recomposed with the new
                // values.
                this.visible.setValue(Boolean.FALSE);
                this.firstField.setValue("");
                this.secondField.setValue("");
                return H0.Unit.INSTANCE;
            case 1:
                this.visible.setValue(Boolean.FALSE);
                this.firstField.setValue("");
                this.secondField.setValue("");
                return H0.Unit.INSTANCE;
            case 2:
                this.visible.setValue(Boolean.FALSE);
                this.firstField.setValue("");
                this.secondField.setValue("");
                return H0.Unit.INSTANCE;
            default:
                this.visible.setValue(Boolean.FALSE);
                this.firstField.setValue("");
                this.secondField.setValue("");
                return H0.Unit.INSTANCE;
        }
    }
}
