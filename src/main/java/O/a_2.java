/*
 * Abstract type with no members that joins Android's ComponentCallbacks and context-menu listener
 * with four other interfaces.
 */
package O;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.u_2;

import d0.g;

public abstract class a_2 implements ComponentCallbacks, View.OnCreateContextMenuListener,
  u_2, e0_2, j_2, g {
}
