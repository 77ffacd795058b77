/*
 * A card holding one section of a settings tab (FamilyTabKt's header, invite code, modules,
 * members and invitation sections).
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    KlubochekCard(modifier = modifier, content = content)
}
