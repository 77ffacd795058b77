/*
 * Zero-argument callback with two behaviours chosen by which constructor built it. Built with a
 * View, it finds the hosting Activity's window and sets both system bars to light appearance when
 * darkTheme is false, or to dark appearance when it is true. Built with a MutableState, it sets
 * that state to true when darkTheme is true and leaves it untouched otherwise. Either path returns
 * Unit.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.functions.ZeroArgFunction;

import kotlin.Unit;

public final class SystemBarsStyler implements ZeroArgFunction {
    /**
     * 0 for the View constructor and 1 for the MutableState one; invoke sends any nonzero kind to
     * the state branch.
     */
    public final int kind;
    /**
     * Holds a View when kind is 0 and a MutableState when kind is 1; invoke casts it by kind.
     */
    public final Object target;
    public final boolean darkTheme;

    public SystemBarsStyler(View view, boolean z) {
        this.kind = 0;
        this.target = view;
        this.darkTheme = z;
    }

    public SystemBarsStyler(MutableState mutableState, boolean z) {
        this.kind = 1;
        this.darkTheme = z;
        this.target = mutableState;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        boolean z;
        WindowInsetsControllerCompat controller;
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                Context context = view.getContext();
                Activity activity = null;
                // A context that is not itself an Activity, such as a plain ContextWrapper, leaves
                // activity null and the call does nothing.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // The controller picks its implementation by API level.
                        controller = WindowCompat.getInsetsController(window, view);
                        // Light appearance asks for dark bar icons, so with darkTheme false both
                        // bars get dark icons, and with darkTheme true both get light icons.
                        if (!this.darkTheme) {
                            z = true;
                        } else {
                            z = false;
                        }
                        controller.setAppearanceLightStatusBars(z);
                        controller.setAppearanceLightNavigationBars(z);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Only a true darkTheme writes the state; false never resets it, so once true it
                // stays true through this path.
                if (this.darkTheme) {
                    ((MutableState) this.target).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
