/*
 * Re-runs one of eleven composables for the Compose runtime. invoke receives the Composer and
 * picks the composable by kind. It passes that composable the stored changedFlags with bit 0 set,
 * then returns H0.C_2.a. Each instance is fixed to one kind and one mask when it is constructed,
 * so repeated invocations always reach the same composable with the same flags.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.auth.AuthScreenKt;
import app.auth.RegisterScreenKt;
import app.calendar.ui.CalendarScreenKt;
import app.navigation.RootScaffoldKt;
import app.search.SearchScreenKt;
import app.ui.ComposeApp;
import ui.settings.NotificationsTabKt;

// Restart block for a composable: kind selects which composable is invoked again.
public final class ComposeRouteInvoker implements U0.e_2 {
    /**
     * Selects the branch: 0 through 10 map to fixed composables, with 0 and 1 both calling
     * LoadingScreen; any other value, negatives included, falls to alwaysOnCard.
     */
    public final int kind;
    /**
     * Mask captured at construction and reused unchanged on every invocation.
     */
    public final int changedFlags;

    /**
     * Arguments come flags first, then kind, the reverse of the field order.
     */
    public ComposeRouteInvoker(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                // ORing 1 sets bit 0 before updateChangedFlags adjusts the mask: changedFlags 6
                // becomes 7, while 7 stays 7.
                ComposeApp.LoadingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 1:
                ComposeApp.LoadingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 2:
                RootScaffoldKt.RootScaffold(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 3:
                RootScaffoldKt.FullScreenLoader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 4:
                AuthScreenKt.logo(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 5:
                AuthScreenKt.tagline(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 6:
                AuthScreenKt.authScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 7:
                RegisterScreenKt.Logo(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 8:
                CalendarScreenKt.WeekDaysHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 9:
                CalendarScreenKt.PersonalBadge(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            case 10:
                SearchScreenKt.hintMinLength(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
            // Reached for kind 11 and every value outside 0 to 10.
            default:
                NotificationsTabKt.alwaysOnCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return H0.C_2.a;
        }
    }
}
