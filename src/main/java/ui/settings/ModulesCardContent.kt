/*
 * Builds the family-modules settings section as a single column with a title, an optional hint and
 * eight module toggles. It reads whether the user may manage modules from modulesState and each
 * toggle's current value from modules. It hands callbacks through to every toggle. Nothing here
 * keeps state, so each recomposition rebuilds the toggles from the values passed in.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.FamilyModules

/** Содержимое секции «Модули семьи»: текст подсказки при отсутствии прав + тумблеры модулей. */
@Composable
internal fun ModulesCardContent(
    modulesState: FamilyTabState,
    modules: FamilyModules?,
    callbacks: SettingsViewModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        run { Text("Модули семьи", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium) }
        // The hint appears only when canManage is false. The same flag is also passed to every
        // toggle below, so the text and the toggles follow one source.
        if (!modulesState.canManage) {
            run {
                Text(
                    "Только взрослые могут менять модули семьи.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Each call passes a display label, a string key, the callbacks, the current value and
        // canManage. When modules is null, every value falls back to true, so all eight toggles
        // start as on until data arrives.
        moduleToggle("Задачи", "tasks", callbacks, modules?.tasks ?: true, modulesState.canManage)
        moduleToggle("Календарь", "calendar", callbacks, modules?.calendar ?: true, modulesState.canManage)
        moduleToggle("Списки", "lists", callbacks, modules?.lists ?: true, modulesState.canManage)
        moduleToggle("Меню", "menu", callbacks, modules?.menu ?: true, modulesState.canManage)
        moduleToggle("Бюджет", "budget", callbacks, modules?.budget ?: true, modulesState.canManage)
        moduleToggle("Цели", "goals", callbacks, modules?.goals ?: true, modulesState.canManage)
        moduleToggle("Имущество", "assets", callbacks, modules?.assets ?: true, modulesState.canManage)
        moduleToggle("Инвестиции", "investments", callbacks, modules?.investments ?: true, modulesState.canManage)
    }
}
