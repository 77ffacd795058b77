/*
 * Static helpers that append fixed runs of segments to a Compose PathBuilder. Each helper mixes
 * absolute calls (the ones ending in To) with relative calls (the ones ending in ToRelative), and
 * a parameter's name does not always show which axis or mode it feeds, so the body's call order is
 * the real contract. The three start helpers create a builder and moveTo a point. The draw helpers
 * extend an existing builder. The helpers that return a List finish with close and then return
 * getNodes.
 */
package shapes.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathShapes {

    /**
     * From (2,2) with 3, 10, 4 and -8, the path goes down 3 to (2,5), across to absolute x 10 at
     * (10,5), down 4 to (10,9), then back 8 to (2,9).
     */
    public static void drawVerticalHorizontalBack(PathBuilder builder, float startY, float toX, float endY, float backX) {
        builder.verticalLineToRelative(startY);
        builder.horizontalLineTo(toX);
        builder.verticalLineToRelative(endY);
        builder.horizontalLineToRelative(backX);
    }

    /**
     * Same sequence as drawVerticalHorizontalBack except that toX is relative; close then joins
     * the last point to the subpath's start.
     */
    public static void drawVerticalHorizontalClosed(PathBuilder builder, float startY, float toX, float endY, float backX) {
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(toX);
        builder.verticalLineToRelative(endY);
        builder.horizontalLineToRelative(backX);
        builder.close();
    }

    /**
     * The x steps are relative while toY and endY are absolute y positions, not lengths.
     */
    public static void drawHorizontalVerticalStepsRelative(PathBuilder builder, float moveX, float toY, float stepX, float endY) {
        builder.horizontalLineToRelative(moveX);
        builder.verticalLineTo(toY);
        builder.horizontalLineToRelative(stepX);
        builder.verticalLineTo(endY);
    }

    /**
     * The final diagonal runs by (lineX, lineY) from the point (toX, current y plus moveY).
     */
    public static void drawHorizontalVerticalLine(PathBuilder builder, float toX, float moveY, float lineX, float lineY) {
        builder.horizontalLineTo(toX);
        builder.verticalLineToRelative(moveY);
        builder.lineToRelative(lineX, lineY);
    }

    /**
     * toX is the absolute y of the first vertical and endY the relative width of the horizontal;
     * for example, 1, 2, 8, 5 and -6 trace (1,2) to (1,8), then (6,8), then (6,2).
     */
    public static PathBuilder startVerticalHorizontal(float moveX, float startY, float toX, float endY, float moveY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(moveX, startY);
        builder.verticalLineTo(toX);
        builder.horizontalLineToRelative(endY);
        builder.verticalLineToRelative(moveY);
        return builder;
    }

    public static List closeHorizontalLine(PathBuilder builder, float lineX, float lineY, float toX) {
        builder.lineToRelative(lineX, lineY);
        builder.horizontalLineTo(toX);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The third segment is an absolute lineTo, so (lineX, lineY) is the last point before close.
     */
    public static List closeVerticalLine(PathBuilder builder, float startY, float moveX, float lineX, float lineY) {
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(moveX);
        builder.lineTo(lineX, lineY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * It closes but returns nothing, so the caller keeps the builder for further segments.
     */
    public static void closeHorizontalVertical(PathBuilder builder, float moveX, float startY, float toX) {
        builder.horizontalLineToRelative(moveX);
        builder.verticalLineToRelative(startY);
        builder.horizontalLineTo(toX);
        builder.close();
    }

    /**
     * The order is absolute x, relative y, relative x, then absolute y.
     */
    public static void drawHorizontalVerticalEnd(PathBuilder builder, float moveX, float startY, float toX, float endY) {
        builder.horizontalLineTo(moveX);
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(toX);
        builder.verticalLineTo(endY);
    }

    /**
     * toX is the absolute y after the move, and (endY, lineY) is the absolute end point of the
     * diagonal.
     */
    public static PathBuilder startVerticalLine(float moveX, float startY, float toX, float endY, float lineY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(moveX, startY);
        builder.verticalLineTo(toX);
        builder.lineTo(endY, lineY);
        return builder;
    }

    public static List closeDiagonalHorizontal(PathBuilder builder, float lineX, float lineY, float toX) {
        builder.lineToRelative(lineX, lineY);
        builder.horizontalLineToRelative(toX);
        builder.close();
        return builder.getNodes();
    }

    /**
     * All four sides are relative, so 4, 3, -4 and -3 trace a rectangle that returns to its start
     * before close.
     */
    public static List closeStepsRectangle(PathBuilder builder, float moveX, float startY, float toX, float endY) {
        builder.horizontalLineToRelative(moveX);
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(toX);
        builder.verticalLineToRelative(endY);
        builder.close();
        return builder.getNodes();
    }

    public static void drawHorizontalStepsVertical(PathBuilder builder, float moveX, float toY, float stepX) {
        builder.horizontalLineToRelative(moveX);
        builder.verticalLineTo(toY);
        builder.horizontalLineToRelative(stepX);
    }

    /**
     * Differs from drawHorizontalVerticalStepsRelative only in its second segment, where startY is
     * a relative offset rather than an absolute y.
     */
    public static void drawHorizontalVerticalStepsEnd(PathBuilder builder, float moveX, float startY, float toX, float endY) {
        builder.horizontalLineToRelative(moveX);
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(toX);
        builder.verticalLineTo(endY);
    }

    /**
     * The diagonal moves by moveX horizontally and lineX vertically, and lineY is the relative
     * length of the last vertical.
     */
    public static void drawVerticalDiagonalVertical(PathBuilder builder, float startY, float moveX, float lineX, float lineY) {
        builder.verticalLineTo(startY);
        builder.lineToRelative(moveX, lineX);
        builder.verticalLineToRelative(lineY);
    }

    /**
     * The vertical modes are swapped from drawVerticalDiagonalVertical: the first is relative and
     * the last is absolute.
     */
    public static void drawVerticalDiagonalEnd(PathBuilder builder, float startY, float moveX, float lineX, float lineY) {
        builder.verticalLineToRelative(startY);
        builder.lineToRelative(moveX, lineX);
        builder.verticalLineTo(lineY);
    }

    /**
     * The last vertical is relative here and absolute in drawDiagonalHorizontalEnd; the two
     * helpers are otherwise the same.
     */
    public static void drawDiagonalHorizontalVertical(PathBuilder builder, float moveX, float startY, float toX, float endY) {
        builder.lineToRelative(moveX, startY);
        builder.horizontalLineToRelative(toX);
        builder.verticalLineToRelative(endY);
    }

    public static void drawHorizontalDiagonalHorizontal(PathBuilder builder, float moveX, float lineX, float lineY, float toX) {
        builder.horizontalLineToRelative(moveX);
        builder.lineToRelative(lineX, lineY);
        builder.horizontalLineTo(toX);
    }

    /**
     * moveX and lineX are the horizontal and vertical offsets of the closing diagonal.
     */
    public static void drawVerticalHorizontalDiagonal(PathBuilder builder, float startY, float toX, float moveX, float lineX) {
        builder.verticalLineToRelative(startY);
        builder.horizontalLineTo(toX);
        builder.lineToRelative(moveX, lineX);
    }

    public static void drawDiagonalHorizontalEnd(PathBuilder builder, float moveX, float startY, float toX, float endY) {
        builder.lineToRelative(moveX, startY);
        builder.horizontalLineToRelative(toX);
        builder.verticalLineTo(endY);
    }

    /**
     * Unlike startVerticalHorizontal, the first vertical (toX) is relative and the horizontal
     * (endY) is absolute.
     */
    public static PathBuilder startVerticalHorizontalBack(float moveX, float startY, float toX, float endY, float backY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(moveX, startY);
        builder.verticalLineToRelative(toX);
        builder.horizontalLineTo(endY);
        builder.verticalLineToRelative(backY);
        return builder;
    }

    public static List closeHorizontalDiagonalHorizontal(PathBuilder builder, float startX, float lineX, float lineY, float toX) {
        builder.horizontalLineToRelative(startX);
        builder.lineToRelative(lineX, lineY);
        builder.horizontalLineTo(toX);
        builder.close();
        return builder.getNodes();
    }

    public static void drawHorizontalVerticalHorizontalLine(PathBuilder builder, float startX, float moveY, float toX) {
        builder.horizontalLineToRelative(startX);
        builder.verticalLineToRelative(moveY);
        builder.horizontalLineTo(toX);
    }

    /**
     * Closes the current subpath, then moveTo(startY, moveX) starts a new one at x = startY, y =
     * moveX before drawing to absolute y endY.
     */
    public static void moveAfterHorizontalClose(PathBuilder builder, float toX, float startY, float moveX, float endY) {
        builder.horizontalLineTo(toX);
        builder.close();
        builder.moveTo(startY, moveX);
        builder.verticalLineTo(endY);
    }

    /**
     * The verticals are absolute, which sets it apart from closeStepsRectangle: startY and endY
     * are y positions.
     */
    public static List closeStepsZigzag(PathBuilder builder, float moveX, float startY, float toX, float endY) {
        builder.horizontalLineToRelative(moveX);
        builder.verticalLineTo(startY);
        builder.horizontalLineToRelative(toX);
        builder.verticalLineTo(endY);
        builder.close();
        return builder.getNodes();
    }

    public static void drawVerticalHorizontalRelative(PathBuilder builder, float startY, float toX, float endY) {
        builder.verticalLineTo(startY);
        builder.horizontalLineTo(toX);
        builder.verticalLineToRelative(endY);
    }

    /**
     * All four moves are absolute, so only the y held before the first call carries over from the
     * current point.
     */
    public static void drawHorizontalVerticalZigzag(PathBuilder builder, float startX, float startY, float toX, float endY) {
        builder.horizontalLineTo(startX);
        builder.verticalLineTo(startY);
        builder.horizontalLineTo(toX);
        builder.verticalLineTo(endY);
    }

    /**
     * The order is absolute x, relative y, then absolute x.
     */
    public static void drawHorizontalRelativeHorizontal(PathBuilder builder, float startX, float moveY, float toX) {
        builder.horizontalLineTo(startX);
        builder.verticalLineToRelative(moveY);
        builder.horizontalLineTo(toX);
    }

    public static void drawHorizontalVerticalRelativeSteps(PathBuilder builder, float startX, float moveY, float toX, float endY) {
        builder.horizontalLineToRelative(startX);
        builder.verticalLineToRelative(moveY);
        builder.horizontalLineTo(toX);
        builder.verticalLineToRelative(endY);
    }

    /**
     * It starts with close, so the previous subpath is finished before moveTo(startX, moveY) opens
     * the next one.
     */
    public static void moveVerticalHorizontal(PathBuilder builder, float startX, float moveY, float lineY, float toX) {
        builder.close();
        builder.moveTo(startX, moveY);
        builder.verticalLineToRelative(lineY);
        builder.horizontalLineTo(toX);
    }
}
