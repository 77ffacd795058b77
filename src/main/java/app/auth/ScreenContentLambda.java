/*
 * Renders one of five composable bodies, chosen by variant. Case 0 picks between
 * RegisterScreenKt.VerifyPendingContent and RegisterFormContent from a registration state. The
 * other four cases each draw a Material TextButton whose content is a prebuilt lambda and whose
 * click handler is remembered, built from the three captured values and rebuilt only when the
 * compared values change. Every case skips its work when the changed flags and the composer allow
 * it.
 */
package app.auth;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import app.dashboard.ButtonStyle;
import app.listdetail.ListDetailViewModel;
import app.listdetail.ListsComposableSingletons;
import app.listdetail.ListsDeleteAction;
import app.navigation.ActionHandler;
import app.ui.tasks.ComposableSingletons;
import app.ui.tasks.TaskAction;
import app.ui.tasks.TasksViewModel;
import ru.drabetra.klubochek.data.models.ShoppingList;
import ru.drabetra.klubochek.data.models.TaskTemplate;
import ui.settings.SettingsLambdas;
import ui.settings.SettingsViewModel2;

// The variant selects which screen's content this lambda renders; the three captured values depend on it.
public final class ScreenContentLambda implements U0.e_2 {
    public final int variant;
    /**
     * Slot types per variant. 0: first an AuthViewModel, second a U0.c_2, third a State of
     * RegistrationState. 1: first a MutableState holding a List, second a U0.c_2, third a U0.a_2.
     * 2: a ListDetailViewModel, a ShoppingList and a MutableState. 3: a Context, a
     * SettingsViewModel2 and a String. Any other value: a TasksViewModel, a TaskTemplate and a
     * MutableState.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Nothing is checked here; a slot that does not match the variant's expected type fails with
     * ClassCastException only when invoke casts it.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant 1 and stores the state in first and the U0.c_2 value in second, the reverse of
     * the parameter order, which matches where case 1 reads them.
     */
    public ScreenContentLambda(U0.c_2 callback, MutableState state, U0.a_2 action) {
        this.variant = 1;
        this.second = callback;
        this.first = state;
        this.third = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                Composer registerComposer = (Composer) composer;
                // As in every case, the body runs unless the flags' low two bits are 2 and the
                // composer allows skipping; for example, flags 2 on a skipping composer reuse the
                // previous output.
                if ((intValue & 3) != 2 || !registerComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(737215990, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterScreen.<anonymous> (RegisterScreen.kt:128)");
                    }
                    State state = (State) this.third;
                    // A non-null registeredEmail selects the verification content, and null
                    // selects the form. The branches use different replace-group keys, so
                    // switching branches discards one branch's slots and starts the other's fresh.
                    if (((RegistrationState) state.getValue()).registeredEmail != null) {
                        registerComposer.startReplaceGroup(92089769);
                        // Reading state.getValue() during composition subscribes this body, so a
                        // new RegistrationState recomposes it and may flip the branch.
                        RegisterScreenKt.VerifyPendingContent((RegistrationState) state.getValue(), (AuthViewModel) this.first, (U0.c_2) this.second, registerComposer, 0);
                        registerComposer.endReplaceGroup();
                    } else {
                        registerComposer.startReplaceGroup(92193898);
                        RegisterScreenKt.RegisterFormContent((RegistrationState) state.getValue(), (AuthViewModel) this.first, (U0.c_2) this.second, registerComposer, 0);
                        registerComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    registerComposer.skipToGroupEnd();
                }
                return H0.C_2.a;
            case 1:
                Composer widgetsComposer = (Composer) composer;
                if ((intValue & 3) != 2 || !widgetsComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1163338419, intValue, -1, "ru.drabetra.klubochek.ui.screens.dashboard.WidgetsSettingsDialog.<anonymous> (DashboardScreen.kt:1435)");
                    }
                    widgetsComposer.startReplaceGroup(-578978974);
                    // The bitwise | makes all three changed() calls run every time, rather than
                    // stopping at the first true as || would, so each records its value and later
                    // compositions compare against the right slots.
                    boolean widgetsChanged = widgetsComposer.changed(this.second) | widgetsComposer.changed((MutableState) this.first) | widgetsComposer.changed((U0.a_2) this.third);
                    Object widgetsCallback = this.second;
                    Object widgetsState = this.first;
                    Object widgetsAction = this.third;
                    Object widgetsOnClick = widgetsComposer.rememberedValue();
                    // rememberedValue returns the Empty sentinel on first composition, so a
                    // handler is built then, and again only when an input changed; otherwise the
                    // same instance is reused and TextButton receives a stable onClick.
                    if (widgetsChanged || widgetsOnClick == Composer.Companion.getEmpty()) {
                        widgetsOnClick = new ActionHandler((U0.c_2) widgetsCallback, (U0.a_2) widgetsAction, (MutableState) widgetsState, 13);
                        widgetsComposer.updateRememberedValue(widgetsOnClick);
                    }
                    widgetsComposer.endReplaceGroup();
                    // The button is enabled only while the list in first is non-empty, so an empty
                    // list disables it. Mask 506 leaves bit 2 clear, so this enabled value is
                    // used, and reading the state here also recomposes the body when the list
                    // changes.
                    ButtonKt.TextButton((U0.a_2) widgetsOnClick, null, !((List) ((MutableState) this.first).getValue()).isEmpty(), null, null, null, null, null, null, ButtonStyle.confirmButtonContent, widgetsComposer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    widgetsComposer.skipToGroupEnd();
                }
                return H0.C_2.a;
            case 2:
                Composer listsComposer = (Composer) composer;
                if ((intValue & 3) != 2 || !listsComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(72090326, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ListsScreen.<anonymous>.<anonymous> (ListsScreen.kt:229)");
                    }
                    listsComposer.startReplaceGroup(558205512);
                    // changedInstance compares by identity, so a new but equal ShoppingList or
                    // view model rebuilds the handler. The dialog state in third is not compared,
                    // so a new third value alone keeps the old handler.
                    boolean listsChanged = listsComposer.changedInstance((ListDetailViewModel) this.first) | listsComposer.changedInstance((ShoppingList) this.second);
                    Object listsViewModel = this.first;
                    Object shoppingList = this.second;
                    Object listsDialogState = this.third;
                    Object listsOnClick = listsComposer.rememberedValue();
                    if (listsChanged || listsOnClick == Composer.Companion.getEmpty()) {
                        listsOnClick = new ListsDeleteAction((ListDetailViewModel) listsViewModel, (ShoppingList) shoppingList, (MutableState) listsDialogState, 5);
                        listsComposer.updateRememberedValue(listsOnClick);
                    }
                    listsComposer.endReplaceGroup();
                    // Mask 510 sets bits 1 through 8, so the false enabled argument is ignored and
                    // TextButton uses its default; only onClick and content come from this call.
                    ButtonKt.TextButton((U0.a_2) listsOnClick, null, false, null, null, null, null, null, null, ListsComposableSingletons.deleteButtonContent, listsComposer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    listsComposer.skipToGroupEnd();
                }
                return H0.C_2.a;
            case 3:
                Composer aboutComposer = (Composer) composer;
                if ((intValue & 3) != 2 || !aboutComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1221997831, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.AboutTab.<anonymous>.<anonymous> (AboutTab.kt:451)");
                    }
                    aboutComposer.startReplaceGroup(-646537575);
                    // The String goes through changed(), which compares by equals, while the
                    // Context and view model go through changedInstance, which compares by
                    // identity.
                    boolean aboutChanged = aboutComposer.changedInstance((Context) this.first) | aboutComposer.changedInstance((SettingsViewModel2) this.second) | aboutComposer.changed((String) this.third);
                    Object aboutContext = this.first;
                    Object aboutViewModel = this.second;
                    Object aboutText = this.third;
                    Object aboutOnClick = aboutComposer.rememberedValue();
                    if (aboutChanged || aboutOnClick == Composer.Companion.getEmpty()) {
                        aboutOnClick = new ActionHandler((Context) aboutContext, (SettingsViewModel2) aboutViewModel, (String) aboutText, 24);
                        aboutComposer.updateRememberedValue(aboutOnClick);
                    }
                    aboutComposer.endReplaceGroup();
                    ButtonKt.TextButton((U0.a_2) aboutOnClick, null, false, null, null, null, null, null, null, SettingsLambdas.aboutButtonContent, aboutComposer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    aboutComposer.skipToGroupEnd();
                }
                return H0.C_2.a;
            default:
                Composer templatesComposer = (Composer) composer;
                if ((intValue & 3) != 2 || !templatesComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(289441728, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.TemplatesDialog.<anonymous>.<anonymous> (TasksScreen.kt:1342)");
                    }
                    templatesComposer.startReplaceGroup(-1445079565);
                    boolean templatesChanged = templatesComposer.changedInstance((TasksViewModel) this.first) | templatesComposer.changedInstance((TaskTemplate) this.second);
                    Object templatesViewModel = this.first;
                    Object template = this.second;
                    Object templatesDialogState = this.third;
                    Object templatesOnClick = templatesComposer.rememberedValue();
                    // The TaskAction is rebuilt only when the view model or template instance
                    // changes; as in the lists case, the dialog state is not compared.
                    if (templatesChanged || templatesOnClick == Composer.Companion.getEmpty()) {
                        templatesOnClick = new TaskAction((TasksViewModel) templatesViewModel, (TaskTemplate) template, (MutableState) templatesDialogState, 5);
                        templatesComposer.updateRememberedValue(templatesOnClick);
                    }
                    templatesComposer.endReplaceGroup();
                    // Mask 510 again leaves enabled at its default, so the false argument has no
                    // effect.
                    ButtonKt.TextButton((U0.a_2) templatesOnClick, null, false, null, null, null, null, null, null, ComposableSingletons.templateButtonContent, templatesComposer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    templatesComposer.skipToGroupEnd();
                }
                return H0.C_2.a;
        }
    }
}
