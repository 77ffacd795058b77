/*
 * Abstract subclass of c.n_2 that adds no fields or methods.
 */
package O;

import c.n_2;

public abstract class b_2 extends n_2 {
}
