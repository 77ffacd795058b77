/*
 * Holds the suspended state of SyncWorker.runSync. On resume it stores the delivered value, sets
 * the sign bit of label as a resume flag and calls runSync again with this object as its only
 * argument.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.drabetra.klubochek.core.network.SyncWorker;

public final class SyncWorkerContinuation extends ContinuationImpl {

    public SyncWorker currentWorker;

    public Object result;

    public int label;

    public final SyncWorker worker;

    public SyncWorkerContinuation(SyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.runSync(this);
    }
}
