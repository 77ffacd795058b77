/*
 * Defines a lazy-list item drawing one SettingsCard about family settings, with a group icon and a
 * note that adults change them.
 */
package ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Group
import androidx.compose.runtime.Composable

internal val FamilyItemLambda: @Composable LazyItemScope.() -> Unit = {
    SettingsCard(
        title = "Семья",
        body = "Настройки семьи меняют взрослые",
        icon = Icons.Outlined.Group,
    )
}
