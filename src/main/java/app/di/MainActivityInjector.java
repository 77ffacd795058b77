/*
 * Listener that runs injection for MainActivity once, when a context becomes available, guarded by
 * the activity's injected flag.
 */
package app.di;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import ru.drabetra.klubochek.MainActivity;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context activityHost) {
        MainActivity mainActivity = this.activity;
        // The flag is set before the component is fetched, so repeated context callbacks return
        // here and injection runs at most once.
        if (mainActivity.injected) {
            return;
        }
        mainActivity.injected = true;
        MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) mainActivity.generatedComponent();
        MainActivity unsafeActivity = (MainActivity) UnsafeCasts.unsafeCast(mainActivity);
        entryPoint.getClass();
    }
}
