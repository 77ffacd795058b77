package app.sync;

import android.content.Context;

/**
 * Holds one Android Context, set once in the constructor and never reassigned.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context2) {
        this.context = context2;
    }
}
