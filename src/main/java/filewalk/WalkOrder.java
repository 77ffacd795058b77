/*
 * Order of directory traversal; FileTreeIterator maps these constants by ordinal, so their order
 * matters.
 */
package filewalk;

public enum WalkOrder {
    TOP_DOWN,
    BOTTOM_UP
}
