/*
 * An abstract PluralForms subclass that only forwards its int to the superclass constructor.
 */
package ui.theme;

import strings.PluralForms;

public abstract class TypeStyleBase extends PluralForms {
    public TypeStyleBase(int i) {
        super(i);
    }
}
