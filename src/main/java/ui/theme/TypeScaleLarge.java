/*
 * A PluralForms subclass with one shared static instance constructed with 21.
 */
package ui.theme;

import strings.PluralForms;

public final class TypeScaleLarge extends PluralForms {
    public static final TypeScaleLarge instance = new TypeScaleLarge(21);

    public TypeScaleLarge(int i) {
        super(i);
    }
}
