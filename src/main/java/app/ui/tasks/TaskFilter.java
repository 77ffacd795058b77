/*
 * Four filter constants; their declaration order fixes ordinal() and values() order.
 */
package app.ui.tasks;

public enum TaskFilter {
    ALL,
    TODAY,
    WEEK,
    OVERDUE
}
