/*
 * Suspend lambda that shares a CSV file for a list. create makes a copy bound to a new
 * continuation, invoke runs that copy straight away, and invokeSuspend passes the context, file
 * and file name to the share helper without ever suspending.
 */
package app.listdetail;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExportListJob extends SuspendLambda implements Function2 {
    public final Context context;
    public final File file;
    public final String fileName;

    public ExportListJob(Context context, File file, String fileName, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        File file = this.file;
        String fileName = this.fileName;
        return new ExportListJob(context, file, fileName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ExportListJob job = (ExportListJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any sharing is attempted.
        ResultKt.throwOnFailure(result);
        File file = this.file;
        String fileName = this.fileName;
        ListDetailScreenUi.shareCsvFile(this.context, file, fileName);
        return Unit.INSTANCE;
    }
}
