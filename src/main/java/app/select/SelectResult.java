/*
 * Four outcomes, declared in this order: SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED.
 */
package app.select;

public enum SelectResult {
   SUCCESSFUL,
   REREGISTER,
   CANCELLED,
   ALREADY_SELECTED;
}
