package app.ui.scaffold

/** The goal form's save callbacks (kind 1: after an update, 2: after a create) both run onDone. */
class ResultHandler(private val kind: Int, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() = onDone()
}
