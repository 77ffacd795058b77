/*
 * Names logs and exports subdirectories of the app cache directory; constructing it creates no
 * directories on disk.
 */
package app.support;

import android.content.Context;

import java.io.File;

public final class AppCacheDirs {
    public final File exportsDir;
    public final File logsDir;

    public AppCacheDirs(Context context) {
        this.logsDir = new File(context.getCacheDir(), "logs");
        this.exportsDir = new File(context.getCacheDir(), "exports");
    }
}
