/*
 * Shared constant segments for the Done and Close verbs, each with no points and a zero value.
 */
package app.graphics.path;

import android.graphics.PointF;

public abstract class PathSegments {
    public static final PathSegment DONE_SEGMENT = new PathSegment(PathVerb.Done, new PointF[0], 0.0f);
    public static final PathSegment CLOSE_SEGMENT = new PathSegment(PathVerb.Close, new PointF[0], 0.0f);
}
