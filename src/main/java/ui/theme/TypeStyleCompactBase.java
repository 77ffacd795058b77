/*
 * An abstract PluralForms subclass that passes its int straight to the superclass constructor.
 */
package ui.theme;

import strings.PluralForms;

public abstract class TypeStyleCompactBase extends PluralForms {
    public TypeStyleCompactBase(int i) {
        super(i);
    }
}
