/*
 * Supplies the content lambda of a lazy list. When invoked with a LazyListScope, it registers
 * items.size entries. Each entry's key and content type come from helper objects built over items,
 * and its content comes from a LazyItemContent over the same list. The builder's variant selects
 * the member, log-entry or table-log layout.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import app.di.TaggedLambda
import app.ui.family.ListMapper
import app.ui.scaffold.ListItemAccessor
import common.ListItemFactory
import ui.settings.IndexedListInvoker
import ui.settings.MappingLambda

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed directly as the content of a
 * lazy list.
 */
class LazyItemsBuilder(
    private val variant: Int,
    private val items: List<Any>,
) : (LazyListScope) -> Unit {
  /**
   * One LazyItemContent is created per build, and itemContent forwards each index to it.
   */
  private fun buildForMembers(listScope: LazyListScope) {
    val content = LazyItemContent(variant = 0, role = items)
    listScope.items(
        count = items.size,
        key = ListItemFactory(12, TaggedLambda(27), items),
        contentType = ListItemAccessor(items, 3),
        itemContent = { index -> content(index) },
    )
  }

  /**
   * Uses content variant 2, the LogEntryRow layout.
   */
  private fun buildForLogEntries(listScope: LazyListScope) {
    val content = LazyItemContent(variant = 2, role = items)
    listScope.items(
        count = items.size,
        key = ListItemFactory(28, ListMapper(27), items),
        contentType = ListItemAccessor(items, 17),
        itemContent = { index -> content(index) },
    )
  }

  private fun buildForTableLogs(listScope: LazyListScope) {
    val content = LazyItemContent(variant = 3, role = items)
    listScope.items(
        count = items.size,
        key = IndexedListInvoker(MappingLambda(0), items, 0),
        contentType = ListItemAccessor(items, 19),
        itemContent = { index -> content(index) },
    )
  }

  override fun invoke(p1: LazyListScope) {
    // Builder variant 1 maps to log entries and any value other than 0 or 1 maps to table logs, so
    // builder numbers differ from LazyItemContent numbers.
    when (variant) {
      0 -> buildForMembers(listScope = p1)
      1 -> buildForLogEntries(listScope = p1)
      else -> buildForTableLogs(listScope = p1)
    }
  }
}
