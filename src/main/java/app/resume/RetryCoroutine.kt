package app.resume

import app.coroutines.impl.ContinuationImpl
import app.functions.TwoArgFunction
import kotlin.coroutines.Continuation

class RetryCoroutine(completion: Continuation<*>?) : ContinuationImpl(completion) {
    var receiver: Any? = null

    var block: TwoArgFunction<Any?, Any?, Any?>? = null

    var result: Any? = null

    var resumeState: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        // Kept on this object because retry receives only this continuation, not the resumed
        // value.
        this.result = value
        // The sign bit marks this call as a resumption of the suspended call
        resumeState = resumeState or Int.MIN_VALUE
        return CoroutineLauncher.retry(0L, null, this)
    }
}
