/*
 * Three scope constants; their declaration order fixes ordinal() and values() order.
 */
package app.ui.tasks;

public enum TaskScope {
    ALL,
    FAMILY,
    PERSONAL
}
