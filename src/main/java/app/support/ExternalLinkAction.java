/*
 * Zero-argument action bound to a Context and chosen by variant. Variant 0 returns a File,
 * variants 1 and 2 hand a page to AboutTabKt.openUrl, and any other value fires a VIEW intent for
 * a document page directly.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.settings.AboutTabKt;

public final class ExternalLinkAction implements Function0 {
    public final int variant;
    public final Context context;

    public ExternalLinkAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    /**
     * The ColumnScopeInstance is accepted but not stored, so both constructors build the same
     * object.
     */
    public ExternalLinkAction(ColumnScopeInstance instance, Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Variant 0 yields the preferences datastore file; the others open web pages.
        switch (this.variant) {
            case 0:
                // This uses the application context's files directory, so the path is the same
                // whichever Context was captured.
                return new File(this.context.getApplicationContext().getFilesDir(), "datastore/klubochek.preferences_pb");
            case 1:
                AboutTabKt.openUrl(this.context, "https://app.example/privacy");
                return Unit.INSTANCE;
            case 2:
                AboutTabKt.openUrl(this.context, "https://app.example/terms");
                return Unit.INSTANCE;
            case 3: {
                Unit unit = Unit.INSTANCE;
                Context context = this.context;
                Uri uri = Uri.parse("https://app.example/?doc=referral");
                try {
                    // Any Throwable from startActivity, such as no app being able to handle the
                    // link, is caught. The wrapped failure is discarded and invoke still returns
                    // Unit.
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                Context context = this.context;
                // This is the same launch as variant 3, with only a different document query.
                Uri uri = Uri.parse("https://app.example/?doc=offer");
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
                return unit;
            }
        }
    }
}
