/*
 * Five shared constants, each an r_2 instance created once at class load from its own name and the
 * number 2.
 */
package app.select;

import M.r_2;

public abstract class SelectStates {
   public static final r_2 STATE_REG = new r_2("STATE_REG", 2);
   public static final r_2 STATE_COMPLETED = new r_2("STATE_COMPLETED", 2);
   public static final r_2 STATE_CANCELLED = new r_2("STATE_CANCELLED", 2);
   public static final r_2 NO_RESULT = new r_2("NO_RESULT", 2);
   public static final r_2 PARAM_CLAUSE_0 = new r_2("PARAM_CLAUSE_0", 2);
}
