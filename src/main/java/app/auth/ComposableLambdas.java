/*
 * Holds fifteen composable lambda singletons. Each one is built once, when the class is
 * initialized, by wrapping a shared stateless content object with composableLambdaInstance under a
 * fixed integer key, with tracked set to false. Because the fields are static and final, every
 * caller that reads a field gets the same wrapper. Field names do not always describe what is
 * drawn; the wrapped instance decides the content.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda aboutTabLambda;
    public static final ComposableLambda authEllipsisTextLambda;
    public static final ComposableLambda authFooterLambda;
    public static final ComposableLambda authHeaderLambda;
    public static final ComposableLambda confirmButtonLambda;
    public static final ComposableLambda dashboardWidgetLambda;
    public static final ComposableLambda deleteButtonLambda;
    public static final ComposableLambda homeHeaderLambda;
    public static final ComposableLambda listItemLambda;
    public static final ComposableLambda loginButtonLambda;
    public static final ComposableLambda logoutButtonLambda;
    public static final ComposableLambda profileAvatarLambda;
    public static final ComposableLambda settingsCardLambda;
    public static final ComposableLambda taskRowLambda;
    public static final ComposableLambda templateCardLambda;

    static {
        // Passing false leaves the lambda untracked, which fits wrapped objects that capture
        // nothing, so no captured value can change.
        homeHeaderLambda = ComposableLambdaKt.composableLambdaInstance(210659213, false, EditorDetails.INSTANCE);
        settingsCardLambda = ComposableLambdaKt.composableLambdaInstance(242296335, false, PersonIcon.INSTANCE);
        aboutTabLambda = ComposableLambdaKt.composableLambdaInstance(676700598, false, ResourceLabel.INSTANCE);
        profileAvatarLambda = ComposableLambdaKt.composableLambdaInstance(1015203768, false, LockIcon.INSTANCE);
        taskRowLambda = ComposableLambdaKt.composableLambdaInstance(-1975537634, false, AuthOutlinedButtonLabel.INSTANCE);
        listItemLambda = ComposableLambdaKt.composableLambdaInstance(391965447, false, OutlinedButtonTextLambda.instance);
        templateCardLambda = ComposableLambdaKt.composableLambdaInstance(-108367158, false, AuthTextButtonLambda.instance);
        dashboardWidgetLambda = ComposableLambdaKt.composableLambdaInstance(-964963917, false, AuthTextLinkLambda.instance);
        // Each key here is distinct, and the wrapped body reports the same number when tracing:
        // EllipsizedTextLambda passes 561199728 to traceEventStart.
        authEllipsisTextLambda = ComposableLambdaKt.composableLambdaInstance(561199728, false, EllipsizedTextLambda.INSTANCE);
        authFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1144929874, false, MoveDialogContent.INSTANCE);
        authHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-55892333, false, AuthTextButtonLabel.INSTANCE);
        loginButtonLambda = ComposableLambdaKt.composableLambdaInstance(258900739, false, DashboardWidgetContent.INSTANCE);
        logoutButtonLambda = ComposableLambdaKt.composableLambdaInstance(1092813290, false, AuthTextButtonResourceLabel.INSTANCE);
        deleteButtonLambda = ComposableLambdaKt.composableLambdaInstance(-17263953, false, AuthFooterContent.INSTANCE);
        confirmButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1883836636, false, EmailLabel.INSTANCE);
    }
}
