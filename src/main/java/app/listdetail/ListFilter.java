/*
 * Fixed set of four list filters, declared in this ordinal order.
 */
package app.listdetail;

public enum ListFilter {
    ALL,
    FAMILY,
    PERSONAL,
    ARCHIVED
}
