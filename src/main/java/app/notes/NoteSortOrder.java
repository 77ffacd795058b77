/*
 * Three note sort orders; the enum itself holds no comparison logic.
 */
package app.notes;

public enum NoteSortOrder {
    UPDATED, CREATED, PINNED_FIRST;
}
