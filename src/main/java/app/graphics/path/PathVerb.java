/*
 * Kinds of path segment, from Move through Close, plus Done marking the end.
 */
package app.graphics.path;

public enum PathVerb {
    Move,
    Line,
    Quadratic,
    Conic,
    Cubic,
    Close,
    Done;
}
