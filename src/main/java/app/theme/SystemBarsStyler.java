package app.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.core.view.S_2;
import androidx.core.view.T_2;
import androidx.core.view.U_2;
import androidx.core.view.j_2;

import app.functions.ZeroArgFunction;

import kotlin.Unit;

/**
 * Zero-argument action whose behavior depends on which constructor ran. Kind 0 styles a window's
 * system bars through a View; kind 1 updates a MutableState.
 */
public final class SystemBarsStyler implements ZeroArgFunction {
    public final int kind;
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
        F1.d_2 controller;
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                Context context = view.getContext();
                Activity activity = null;
                // Only an Activity context yields a window. For any other context, or a null
                // window, nothing is changed.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            j_2 compat = new j_2(view);
                            compat.b = view;
                        }
                        // Chooses the controller class by API level: one for 35 and above, one for
                        // 30 to 34, and one below 30.
                        int i = Build.VERSION.SDK_INT;
                        if (i >= 35) {
                            controller = new U_2(window);
                        } else if (i >= 30) {
                            controller = new T_2(window);
                        } else {
                            controller = new S_2(window);
                        }
                        // Both controller calls receive the inverse of darkTheme.
                        if (!this.darkTheme) {
                            z = true;
                        } else {
                            z = false;
                        }
                        controller.j0(z);
                        controller.i0(z);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Only ever sets the state to true. When darkTheme is false, the state keeps
                // whatever value it had.
                if (this.darkTheme) {
                    ((MutableState) this.target).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
