/*
 * Holds one eagerly created Holder in the static instance field.
 */
package dispatchers;

public final class Holder {
    public static final Holder instance;

    static {
        instance = new Holder();
    }
}
