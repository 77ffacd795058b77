/*
 * Composable for the confirm slot of a forgot-password dialog, chosen by the dialog state captured
 * at construction. Once isDone is set, it shows a close button that runs onDismiss. Otherwise it
 * shows a send button that runs onSend, with its enabled flag computed from isSubmitting and email
 * and its label built from isSubmitting. Each branch sits in its own replace group, so switching
 * branches drops the other branch's slots.
 */
package app.auth;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ForgotPasswordButtonLambda implements U0.e_2 {
    public ForgotPasswordButtonLambda(boolean isDone, U0.a_2 onDismiss,
                                      boolean isSubmitting, String email, U0.a_2 onSend) {
        this.isDone       = isDone;
        this.onDismiss    = onDismiss;
        this.isSubmitting = isSubmitting;
        this.email        = email;
        this.onSend       = onSend;
    }

    public final boolean isDone;
    public final U0.a_2  onDismiss;
    public final boolean isSubmitting;
    public final String  email;
    public final U0.a_2  onSend;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composerArg = (Composer) $composer;
        int changedArg = ((Number) $changed).intValue();
        if ((changedArg & 3) != 2 || !composerArg.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1496779349, changedArg, -1, "ru.drabetra.klubochek.ui.screens.auth.ForgotPasswordDialog.<anonymous> (AuthScreen.kt:576)");
            }
            if (isDone) {
                // Each branch has its own group key, so Compose never reuses one branch's
                // remembered state for the other.
                composerArg.startReplaceGroup(-1935321102);
                ButtonKt.TextButton(
                    onDismiss, null, false, null, null, null, null, null, null,
                    AuthScreenSingletons.closeButtonContent,
                    composerArg, 805306368, 510
                );
                composerArg.endReplaceGroup();
            } else {
                composerArg.startReplaceGroup(-1935174286);
                // Sending is allowed only while idle and with a non-blank address.
                boolean enabled = (!isSubmitting) && !c1.o_2.f0(email);
                // The label is remembered under a fixed key, so recomposition updates it with the
                // current isSubmitting instead of creating a new composable lambda.
                ComposableLambda sendLabel = ComposableLambdaKt.rememberComposableLambda(
                    1304110348, true,
                    new ForgotPasswordSendButton(isSubmitting),
                    composerArg, 54
                );
                ButtonKt.TextButton(
                    onSend, null, enabled, null, null, null, null, null, null,
                    sendLabel, composerArg, 805306368, 506
                );
                composerArg.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerArg.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
