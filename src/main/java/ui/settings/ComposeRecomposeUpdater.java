/*
 * Restarts one of the family tab composables when Compose recomposes it. An instance captures the
 * tab state, the settings view model and the caller's changed flags, and invoke calls the chosen
 * FamilyTabKt function again with the Composer it receives. The classId set at construction picks
 * the target: cases 2 and 3 both reach outgoingInvitationsCard, 5 and 6 both reach
 * incomingInvitationsCard, and 8 and any other value reach familyTab. Every branch sets the lowest
 * bit of the saved flags and passes them through updateChangedFlags before the call.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.TwoArgFunction;

public final class ComposeRecomposeUpdater implements TwoArgFunction {
    // Selects which family tab composable is restarted on recomposition.
    public final int classId;
    public final FamilyTabState $host;
    public final SettingsViewModel $vm;
    /**
     * Changed flags captured from the original call. They are final, so every restart begins from
     * the same value.
     */
    public final int $$changed;

    /**
     * The argument order is state, view model, flags, then classId, which differs from the field
     * order. Swapping the two ints would restart the wrong card with nonsense flags.
     */
    public ComposeRecomposeUpdater(FamilyTabState familyTabState, SettingsViewModel settingsViewModel, int i, int i2) {
        this.classId = i2;
        this.$host = familyTabState;
        this.$vm = settingsViewModel;
        this.$$changed = i;
    }

    /**
     * p0 must be a Composer and p1 an Integer. Any other type fails the cast before a card is
     * composed.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                Composer it = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting bit 0 turns, for example, saved flags of 6 into 7 before they are handed
                // to updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.ownershipActionsCard(this.$host, this.$vm, it, updateChangedFlags);
                // Every branch returns the same H0.C_2.a value, so callers get no result specific
                // to a card.
                return H0.C_2.a;
            case 1:
                Composer it2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.modulesCard(this.$host, this.$vm, it2, updateChangedFlags2);
                return H0.C_2.a;
            case 2:
                Composer it3 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.outgoingInvitationsCard(this.$host, this.$vm, it3, updateChangedFlags3);
                return H0.C_2.a;
            case 3:
                Composer it4 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.outgoingInvitationsCard(this.$host, this.$vm, it4, updateChangedFlags4);
                return H0.C_2.a;
            case 4:
                Composer it5 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.familyHeaderCard(this.$host, this.$vm, it5, updateChangedFlags5);
                return H0.C_2.a;
            case 5:
                Composer it6 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.incomingInvitationsCard(this.$host, this.$vm, it6, updateChangedFlags6);
                return H0.C_2.a;
            case 6:
                Composer it7 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.incomingInvitationsCard(this.$host, this.$vm, it7, updateChangedFlags7);
                return H0.C_2.a;
            case 7:
                Composer it8 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.membersCard(this.$host, this.$vm, it8, updateChangedFlags8);
                return H0.C_2.a;
            case 8:
                Composer p0_1 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.familyTab(this.$host, this.$vm, p0_1, updateChangedFlags9);
                return H0.C_2.a;
            // A classId outside 0 to 8 lands here and restarts familyTab, exactly as case 8 does.
            default:
                Composer p0_2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FamilyTabKt.familyTab(this.$host, this.$vm, p0_2, updateChangedFlags10);
                return H0.C_2.a;
        }
    }
}
