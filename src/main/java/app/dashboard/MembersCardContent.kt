/*
 * Shows family members in a horizontally scrolling row with 12 dp gaps, using LazyItemsBuilder
 * variant 0 for keys, content types and member tiles.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.FamilyMember

@Composable
fun MembersCardContent(members: List<FamilyMember>) {
  val arrangement = Arrangement.spacedBy(12.dp)
  val verticalAlignment = Alignment.CenterVertically
  val modifier = Modifier.fillMaxWidth()
  // remember(members) rebuilds the builder only when members is no longer equal to the previous
  // value, and otherwise reuses the same instance across recompositions.
  val content = remember(members) { LazyItemsBuilder(0, members) }
  LazyRow(
      horizontalArrangement = arrangement,
      verticalAlignment = verticalAlignment,
      modifier = modifier,
      content = content,
  )
}
