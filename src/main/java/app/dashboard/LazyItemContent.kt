/*
 * Renders one entry of a lazy list by index, choosing a member, redemption, log-row or table-log
 * layout from the integer variant fixed at construction. invoke is the entry point and dispatches
 * on variant. Each renderer casts role to a list and the element at index to the model type it
 * expects. newCursor instead casts role to a SupportSQLiteQuery, so it works only when role holds
 * a query rather than a list.
 */
package app.dashboard

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.ui.scaffold.RoleBadge
import rewards.RecentRedemptionCard
import ui.settings.EntryFormatter
import ui.settings.LogEntryRow
import ru.drabetra.klubochek.core.logging.LogEntry
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Redemption

// Renders one item of the list held in `role`; the layout depends on `variant`.
class LazyItemContent(
    private val variant: Int,
    private val role: Any,
) {
  /**
   * Member tile: emoji avatar above a one-line centred name and a role badge, at least 76 dp wide
   * even when the name is short.
   */
  @Composable
  private fun renderForMembers(index: Int) {
    // The unchecked casts throw ClassCastException if role is not a list or the element is not a
    // FamilyMember; an index past the end throws IndexOutOfBoundsException.
    val member = (role as List<*>)[index] as FamilyMember
    Column(
        modifier = Modifier.widthIn(min = 76.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
          text = member.getAvatarEmojiOrDefault(),
          style = MaterialTheme.typography.headlineMedium,
      )
      // Names are cut to one line with an ellipsis, so a tile's height does not grow with name
      // length.
      Text(
          text = member.getDisplayNameOrDefault(),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.labelMedium,
      )
      RoleBadge(role = member.title, modifier = null)
    }
  }

  /**
   * The whole layout is delegated to RecentRedemptionCard.
   */
  @Composable
  private fun renderForRecentRedemptions(index: Int) {
    val redemption = (role as List<*>)[index] as Redemption
    RecentRedemptionCard(redemption = redemption)
  }

  @Composable
  private fun renderForLogEntries(index: Int) {
    val log = (role as List<*>)[index] as LogEntry
    LogEntryRow(log)
  }

  /**
   * Table-style log row: a header line, then an optional message and optional params, then a
   * divider.
   */
  @Composable
  private fun renderForTableLogs(index: Int) {
    val log = (role as List<*>)[index] as LogEntry
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // Header example: timestamp T, level INFO, category auth and event login give "T  [INFO]
      // auth/login", with two spaces after the timestamp.
      Text(
          text = "${log.timestamp}  [${log.level}] ${log.category}/${log.event}",
          color = MaterialTheme.colorScheme.onSurface,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.labelSmall,
      )
      // message is nullable; when it is null, no message Text is emitted.
      log.message?.let {
        Text(
            text = it,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
      }
      // The params line is skipped for an empty map, so no blank line appears.
      if (log.params.isNotEmpty()) {
        // remember keeps the same EntryFormatter reference across recompositions. It is the
        // transform that turns each map entry into text, and joinToString joins the results with
        // its default ", " separator.
        val formatter = remember { EntryFormatter }
        Text(
            text = log.params.entries.joinToString(transform = formatter),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
      }
      // The divider separates consecutive rows.
      HorizontalDivider(modifier = Modifier.padding(top = 4.dp))
    }
  }

  // Binds the query's arguments to the compiled program before creating the cursor.
  fun newCursor(
      db: SQLiteDatabase?,
      driver: SQLiteCursorDriver?,
      editTable: String?,
      query: SQLiteQuery?,
  ): Any {
    (role as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
    // The cursor wraps the query object whose arguments were just bound; a null query has already
    // thrown at the !! above.
    return SQLiteCursor(driver, editTable, query)
  }

  @Composable
  operator fun invoke(index: Int) {
    // Variants outside 0..3 match no branch and render nothing for that index.
    when (variant) {
      0 -> renderForMembers(index = index)
      1 -> renderForRecentRedemptions(index = index)
      2 -> renderForLogEntries(index = index)
      3 -> renderForTableLogs(index = index)
    }
  }
}
