/*
 * Static helpers that each emit a fixed run of Compose PathBuilder commands, so icon definitions
 * can share repeated segment patterns. The new* methods create a builder, move to a start point,
 * draw a few segments and return the builder still open. The append* methods add segments, closes
 * and moves to a builder the caller already holds and return nothing. The build* methods end with
 * close() and return getNodes(), so the return types fit an order: new* yields an open builder,
 * append* continues it, build* ends it and hands back its node list. Each *Relative command
 * offsets from the current point; the others set absolute coordinates.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

// Shared PathBuilder command sequences for vector icon definitions.
public abstract class VectorPaths {
    /**
     * Runs to absolute x and closes that subpath back to its start, then opens a new subpath at
     * (moveX, moveY) and leaves it open after a relative run: moveX 4 with dx 6 ends at (10,
     * moveY).
     */
    public static void appendHorizontalClose(PathBuilder builder,
                                             float x,
                                             float moveX,
                                             float moveY,
                                             float dx) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(dx);
    }

    /**
     * Closes the current subpath first, so the vertical segment to absolute y belongs to a new
     * subpath starting at (moveX, moveY), which stays open.
     */
    public static void appendVerticalClose(PathBuilder builder,
                                           float moveX, float moveY, float y) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y);
    }

    /**
     * Same as appendVerticalClose plus a horizontal segment, so the open subpath ends at (x, y).
     */
    public static void appendCornerClose(PathBuilder builder,
                                         float moveX, float moveY, float y,
                                         float x) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }

    /**
     * From the current point (px, py) this visits (px, py + dy), then (px + dx, py + dy), then
     * absolute (lineX, lineY), and close() draws the last edge back to the subpath start; from (2,
     * 2) with dy 4 and dx 3 it passes (2, 6) and (5, 6).
     */
    public static void appendRectRelative(PathBuilder builder,
                                          float dy, float dx,
                                          float lineX, float lineY) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.lineTo(lineX, lineY);
        builder.close();
    }

    /**
     * Start (2, 3), x 10 and dy 5 draw (2, 3) to (10, 3) to (10, 8); the builder is returned open
     * for further commands.
     */
    public static PathBuilder newHorizontalVerticalPath(float startX,
                                                        float startY,
                                                        float x,
                                                        float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        return builder;
    }

    /**
     * The vertical segment keeps x, so the path ends at (startX + dx, y).
     */
    public static PathBuilder newDiagonalVerticalPath(float startX, float startY,
                                                      float dx, float dy,
                                                      float y) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(y);
        return builder;
    }

    /**
     * The shape's corners are the current point, (x, current y) and (lineX, lineY); close() adds
     * the third edge. The returned list holds every node drawn on this builder, not only these.
     */
    public static List buildHorizontalTriangle(PathBuilder builder,
                                               float x, float lineX,
                                               float lineY) {
        builder.horizontalLineTo(x);
        builder.lineTo(lineX, lineY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Goes to absolute (lineX, lineY), then offsets from there by dy and dx before closing, so
     * those offsets measure from (lineX, lineY).
     */
    public static List buildDiagonalRectangle(PathBuilder builder,
                                              float lineX, float lineY,
                                              float dy, float dx) {
        builder.lineTo(lineX, lineY);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Ends with a bare moveTo, so the new subpath has no segments yet and the caller must draw
     * from (moveX, moveY).
     */
    public static void appendVerticalMoveOnly(PathBuilder builder,
                                              float y, float moveX,
                                              float moveY) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    /**
     * All three segments are relative, so the figure keeps its size wherever the current point is;
     * it is left open.
     */
    public static void appendRelativeCorner(PathBuilder builder, float dx,
                                            float dy, float lineDx, float lineDy) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(lineDx, lineDy);
    }

    /**
     * Opens at the start point with a relative vertical run followed by a relative diagonal,
     * ending at (startX + lineDx, startY + dy + lineDy).
     */
    public static PathBuilder newVerticalDiagonalPath(float startX, float startY,
                                                      float dy, float lineDx,
                                                      float lineDy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(lineDx, lineDy);
        return builder;
    }

    /**
     * y1 and y2 are absolute while dx is relative, so the two vertical edges can differ in length.
     */
    public static List buildVerticalStep(PathBuilder builder, float y1,
                                         float dx, float y2) {
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Only the first horizontal is relative; x, y1 and y2 are absolute targets.
     */
    public static List buildStaircase(PathBuilder builder, float dx,
                                      float y1, float x, float y2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Offsets by dy and dx, then returns to absolute y; the subpath stays open.
     */
    public static void appendRelativeStep(PathBuilder builder, float dy,
                                          float dx, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
    }

    /**
     * Mixes absolute and relative targets: vertical to y, across by dx, vertical by dy, then
     * horizontal to absolute x before closing.
     */
    public static void appendSideClosed(PathBuilder builder, float y,
                                        float dx, float dy, float x) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * Both line targets are absolute, so the result does not depend on startX beyond the first
     * point.
     */
    public static PathBuilder newDiagonalStepPath(float startX, float startY,
                                                  float lineX, float lineY,
                                                  float y) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(lineX, lineY);
        builder.verticalLineTo(y);
        return builder;
    }

    /**
     * The shape's corners are the current point, (current x, y) and (lineX, lineY).
     */
    public static List buildVerticalTriangle(PathBuilder builder,
                                             float y, float lineX,
                                             float lineY) {
        builder.verticalLineTo(y);
        builder.lineTo(lineX, lineY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * From (0, 0) with x 4, y1 2, dx 3 and y2 6 it visits (4, 0), (4, 2), (7, 2), (7, 6) and
     * closes to the start.
     */
    public static List buildNotchedRectangle(PathBuilder builder,
                                             float x, float y1,
                                             float dx, float y2) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The relative diagonal runs from the current point; the horizontal then snaps to absolute x
     * before closing.
     */
    public static void appendDiagonalClose(PathBuilder builder, float lineDx,
                                           float lineDy, float x) {
        builder.lineToRelative(lineDx, lineDy);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * From (0, 0) with dx1 2, y1 4, dx2 3 and y2 8 it visits (2, 0), (2, 4), (5, 4), (5, 8), then
     * closes to the subpath start.
     */
    public static void appendStepClose(PathBuilder builder, float dx1,
                                       float y1, float dx2, float y2) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx2);
        builder.verticalLineTo(y2);
        builder.close();
    }

    /**
     * Leaves the builder open at (startX + dx, y).
     */
    public static PathBuilder newStepPath(float startX, float startY, float dy,
                                          float dx, float y) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        return builder;
    }

    /**
     * The moveTo after close() starts a new subpath with no segments.
     */
    public static void appendRelativeMoveClose(PathBuilder builder,
                                               float dx, float moveX, float moveY) {
        builder.horizontalLineToRelative(dx);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    public static void appendRelativeLineHorizontal(PathBuilder builder,
                                                    float dx, float lineX, float lineY,
                                                    float x) {
        builder.horizontalLineToRelative(dx);
        builder.lineTo(lineX, lineY);
        builder.horizontalLineTo(x);
    }

    /**
     * Closes after reaching absolute x, so the closing edge runs from (x, lineY) to the subpath
     * start.
     */
    public static void appendLineHorizontalClose(PathBuilder builder,
                                                 float lineX, float lineY, float x) {
        builder.lineTo(lineX, lineY);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * The second subpath starts with a relative vertical run of dy from (moveX, moveY) and stays
     * open.
     */
    public static void appendVerticalRelativeMove(PathBuilder builder,
                                                  float y, float moveX, float moveY,
                                                  float dy) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineToRelative(dy);
    }

    public static void appendVerticalRelativeStep(PathBuilder builder,
                                                  float y, float dx,
                                                  float dy) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    public static void appendDiagonalStep(PathBuilder builder, float lineDx,
                                          float lineDy, float x, float y) {
        builder.lineToRelative(lineDx, lineDy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
    }

    public static void appendStepHorizontalClose(PathBuilder builder,
                                                 float dx, float y,
                                                 float x) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * Same as appendHorizontalClose except the new subpath's horizontal target x2 is absolute.
     */
    public static void appendHorizontalMoveClose(PathBuilder builder,
                                                 float x1, float moveX, float moveY,
                                                 float x2) {
        builder.horizontalLineTo(x1);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x2);
    }

    /**
     * Calls close() before anything else, so it finishes whatever subpath is open before moving.
     */
    public static void appendCloseMoveHorizontal(PathBuilder builder,
                                                 float moveX, float moveY, float x) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x);
    }
}
