/*
 * Reads auth state from a lazily obtained SessionManager. Variant 0 reports whether the user is
 * authenticated, and any other variant returns the active family's id.
 */
package app.support;

import app.session.Authenticated;
import app.session.SessionManager;

import kotlin.jvm.functions.Function0;

import ru.drabetra.klubochek.data.models.Family;
import ru.drabetra.klubochek.data.models.MeResponse;

public final class CurrentFamilyName implements Function0 {
    public final int variant;
    public final dagger.Lazy stateProvider;

    /**
     * The SessionManager is resolved only when invoke first calls get, not at construction.
     */
    public CurrentFamilyName(dagger.Lazy stateProvider, int i) {
        this.variant = i;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((SessionManager) this.stateProvider.get()).getAuthState().getValue() instanceof Authenticated;
            default: {
                // Null is returned when the state isn't Authenticated, when me is null or when no
                // active family is set. For example, a signed-in user without an active family
                // gets null.
                Object obj = ((SessionManager) this.stateProvider.get()).getAuthState().getValue();
                Authenticated authenticated = obj instanceof Authenticated ? (Authenticated) obj : null;
                if (authenticated != null) {
                    MeResponse me = authenticated.me;
                    if (me != null) {
                        Family family = me.activeFamily;
                        if (family != null) {
                            return family.id;
                        }
                    }
                }
                return null;
            }
        }
    }
}
