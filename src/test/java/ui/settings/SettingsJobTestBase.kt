package ui.settings

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import ru.drabetra.klubochek.AppJobTest

/** The steps the settings' job tests share: typing into a labelled field, and anna and her family on the server. */
abstract class SettingsJobTestBase : AppJobTest() {

    protected fun type(label: String, text: String) {
        val node = rule.onAllNodes(hasSetTextAction() and hasText(label, substring = true)).onFirst()
        runCatching { node.performScrollTo() }
        node.performTextInput(text)
    }

    protected fun anna() = server.store().userByLogin("anna")
    protected fun family() = server.store().family(anna().activeFamilyId)
}
