/*
 * Gives a continuation-based coroutine lambda a fixed arity and a readable lambda description
 * while it is still unbound.
 */
package app.coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityContinuationLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {

    /**
     * With no completion, the object is the lambda itself, so it renders as a lambda; once bound,
     * it shows the continuation's own text.
     */
    override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
}
