/*
 * Holds what a select registration needs and releases it in dispose, according to the kind of
 * handle stored in state.
 */
package app.select

import app.resume.Disposable
import k1.s_2

internal class SelectDisposer(
    val impl: SelectImplementation<*>,
    val param: Any?,
    val onCancel: (Any?, Any?, Any?) -> Any?,
    val completion: ((Any?, Any?, Any?) -> Any?)?,
    val registration: Any?,
    val processResult: suspend (Any?) -> Any?,
    val continuation: ((Any?, Any?, Any?) -> Any?)?,
) {
    // Either a slot-based registration (released by index) or a disposable handle.
    var state: Any? = null
    /**
     * Stays -1 until it is set, and dispose passes it on only when state is an s_2.
     */
    var index = -1

    fun dispose() {
        val state = state
        when {
            state is s_2 -> state.h(index, impl.context)
            state is Disposable -> state.dispose()
        }
    }

}
