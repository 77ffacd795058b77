/*
 * A PluralForms subclass exposing two distinct shared static instances, each constructed with 21.
 */
package ui.theme;

import strings.PluralForms;

public final class TypeScaleSmall extends PluralForms {
    public static final TypeScaleSmall instance = new TypeScaleSmall(21);
    public static final TypeScaleSmall instance2 = new TypeScaleSmall(21);

    public TypeScaleSmall(int i) {
        super(i);
    }
}
