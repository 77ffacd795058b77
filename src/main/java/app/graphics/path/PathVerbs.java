/*
 * Caches PathVerb.values() once, since each values() call returns a fresh array copy.
 */
package app.graphics.path;

public abstract class PathVerbs {
    public static final PathVerb[] VERBS = PathVerb.values();
}
