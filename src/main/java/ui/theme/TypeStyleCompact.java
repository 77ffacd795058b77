/*
 * A concrete TypeStyleCompactBase with four separate static instances, each built with 21; they
 * are distinct objects, so identity comparison tells them apart.
 */
package ui.theme;

public final class TypeStyleCompact extends TypeStyleCompactBase {
    public static final TypeStyleCompact instance = new TypeStyleCompact(21);
    public static final TypeStyleCompact instance2 = new TypeStyleCompact(21);
    public static final TypeStyleCompact instance3 = new TypeStyleCompact(21);
    public static final TypeStyleCompact instance4 = new TypeStyleCompact(21);

    public TypeStyleCompact(int i) {
        super(i);
    }
}
