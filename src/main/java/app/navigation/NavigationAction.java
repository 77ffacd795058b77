package app.navigation;

import X.I;

import androidx.lifecycle.SavedStateHandle;

/**
 * Zero-argument navigation step. Selectors 3–6 all call navigator.n(), and any value above 6 or
 * below 0 goes to the search route.
 */
public final class NavigationAction implements U0.a_2 {
    // Chooses which navigation step invoke() performs
    public final int selector;
    public final I navigator;

    public NavigationAction(I navigator, int selector) {
        this.selector = selector;
        this.navigator = navigator;
    }

    @Override public final Object invoke() {
        switch (selector) {
            case 0: {
                NavigationActions actions = new NavigationActions(this.navigator, 0);
                I navigator = this.navigator;
                // Throws NullPointerException here if navigator is null, before any navigation
                // happens.
                navigator.getClass();
                I.m(navigator, "settings", X.g.g(actions), 4);
                // Tell the settings screen which tab to open
                X.k_2 entry = navigator.g();
                // Written after I.m, onto the entry that navigator.g() returns at that point. If
                // that entry or its SavedStateHandle is null, the tab key is dropped without
                // error.
                if (entry != null) {
                    SavedStateHandle handle = entry.e();
                    if (handle != null) {
                        handle.set("openTab", "subscription");
                    }
                }
                return H0.C_2.a;
            }
            case 1: {
                // No openTab key is written on this path.
                I.m(this.navigator, "settings", null, 6);
                return H0.C_2.a;
            }
            case 2: {
                // Same flow as case 0, but builds NavigationActions with 4 and requests the family
                // tab.
                NavigationActions actions = new NavigationActions(this.navigator, 4);
                I navigator = this.navigator;
                navigator.getClass();
                I.m(navigator, "settings", X.g.g(actions), 4);
                X.k_2 entry = navigator.g();
                if (entry != null) {
                    SavedStateHandle handle = entry.e();
                    if (handle != null) {
                        handle.set("openTab", "family");
                    }
                }
                return H0.C_2.a;
            }
            case 3: {
                this.navigator.n();
                return H0.C_2.a;
            }
            case 4: {
                this.navigator.n();
                return H0.C_2.a;
            }
            case 5: {
                this.navigator.n();
                return H0.C_2.a;
            }
            case 6: {
                this.navigator.n();
                return H0.C_2.a;
            }
            default: {
                I.m(this.navigator, "search", null, 6);
                return H0.C_2.a;
            }
        }
    }
}
