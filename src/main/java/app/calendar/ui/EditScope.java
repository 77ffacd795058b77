/*
 * Three named edit scopes; the enum carries no data or behaviour of its own.
 */
package app.calendar.ui;

public enum EditScope {
    SERIES,
    SINGLE,
    TAIL
}
