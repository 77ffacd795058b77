/*
 * Immutable pair of long start and end values.
 */
package app.model;

public final class TimeSpan {
    public final long start;
    public final long end;

    public TimeSpan(long start, long end, int mask) {
        this.start = start;
        this.end = end;
    }
}
