/*
 * A concrete TypeStyleBase exposing nine static instances, each a separate object constructed with
 * 21 when the class is first initialized; their equal arguments do not make them the same
 * reference.
 */
package ui.theme;

public final class TypeStyleSet extends TypeStyleBase {
    public static final TypeStyleSet instance = new TypeStyleSet(21);
    public static final TypeStyleSet instance2 = new TypeStyleSet(21);
    public static final TypeStyleSet instance3 = new TypeStyleSet(21);
    public static final TypeStyleSet instance4 = new TypeStyleSet(21);
    public static final TypeStyleSet instance5 = new TypeStyleSet(21);
    public static final TypeStyleSet instance6 = new TypeStyleSet(21);
    public static final TypeStyleSet instance7 = new TypeStyleSet(21);
    public static final TypeStyleSet instance8 = new TypeStyleSet(21);
    public static final TypeStyleSet instance9 = new TypeStyleSet(21);

    /**
     * Passes the int unchanged through TypeStyleBase to PluralForms.
     */
    public TypeStyleSet(int i) {
        super(i);
    }
}
