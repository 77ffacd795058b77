/*
 * Performs one navigation step on a NavHostController when invoked, chosen by selector. Selectors
 * 0 and 2 open settings with options from NavigationActions and then record which tab to show; 1
 * opens settings plainly; 3 to 6 pop the back stack; and any other value opens search. Each branch
 * returns kotlin.Unit.INSTANCE.
 */
package app.navigation;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilderKt;

import androidx.lifecycle.SavedStateHandle;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    // Chooses which navigation step invoke() performs
    public final int selector;
    public final NavHostController navigator;

    /**
     * Every branch calls a method on the controller, so it must be non-null; branches 0 and 2
     * check it with getClass() before navigating.
     */
    public NavigationAction(NavHostController navigator, int selector) {
        this.selector = selector;
        this.navigator = navigator;
    }

    @Override public final Object invoke() {
        switch (selector) {
            case 0: {
                NavigationActions actions = new NavigationActions(this.navigator, 0);
                NavHostController navigator = this.navigator;
                navigator.getClass();
                navigator.navigate("settings", NavOptionsBuilderKt.navOptions(actions));
                // Tell the settings screen which tab to open
                NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                // The tab key is written to whichever entry is current once navigate returns. If
                // there is no current entry or it has no handle, the key is simply not written.
                if (entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if (handle != null) {
                        handle.set("openTab", "subscription");
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.navigator.navigate("settings", null, null);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Same sequence as selector 0, but with NavigationActions code 4 for the options
                // and "family" as the tab.
                NavigationActions actions = new NavigationActions(this.navigator, 4);
                NavHostController navigator = this.navigator;
                navigator.getClass();
                navigator.navigate("settings", NavOptionsBuilderKt.navOptions(actions));
                NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                if (entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if (handle != null) {
                        handle.set("openTab", "family");
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // Selectors 3 to 6 each pop one entry. The boolean returned by popBackStack is
                // discarded, so a pop with nothing to remove goes unreported.
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.navigator.navigate("search", null, null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
